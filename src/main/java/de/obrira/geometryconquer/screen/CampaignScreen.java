/*
 * Runs the level-select screen for one campaign act. It shows a map preview of the chosen level, a
 * scrolling level list, three difficulty buttons, a play button, and back and editor buttons. The
 * constructor sets up slide animations and a camera entrance that depend on how the screen was
 * entered. update moves the animated elements and only passes touches on once the entrance has
 * finished and no match is starting. Play reverses the slides, moves the camera in two stages onto
 * the map, then clears all screens and opens a PlayScreen for the chosen difficulty.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.CameraManager;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.objects.Animation;
import de.obrira.geometryconquer.objects.CameraSetting;
import de.obrira.geometryconquer.objects.LevelList;
import de.obrira.geometryconquer.objects.MapPreview;
import de.obrira.geometryconquer.objects.Shape;
import de.obrira.geometryconquer.objects.ShapeGroup;
import de.obrira.geometryconquer.objects.background.AnimatedBackground;
import de.obrira.geometryconquer.textures.TextureManager;

public class CampaignScreen extends Screen {

    /**
     * How the screen was entered, which picks the entrance in the constructor. While it is not
     * NONE, update ignores input; animationPlay's action sets it back to NONE.
     */
    public enum CampaignAnimation {NONE, FROM_ACT, FROM_MATCH}

    private static final ScreenManager.State STATE = ScreenManager.State.STATE_CAMPAIGN;
    private static final String TAG = "CampaignScreen";

    /**
     * Fills the static TEXTURE_LEVEL_OFF field. It must run before any CampaignScreen is built,
     * because the constructor hands this texture to the level list and the difficulty buttons;
     * until then the field is null.
     */
    static void loadLevelOffTexture(){
        Logger.debug("CampaignScreen.loadTextures()");
        TextureManager.load(TextureManager.BTN_OFF_Level, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Colors.VALUE_DARKER[1]);
        TEXTURE_LEVEL_OFF = TextureManager.get(TextureManager.BTN_OFF_Level);
    }
    static void loadLevelOnTexture(){
        TextureManager.load(TextureManager.BTN_ON_Level, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Colors.VALUE[1]);
        TEXTURE_LEVEL_ON = TextureManager.get(TextureManager.BTN_ON_Level);
    }
    static void loadLevelDeactivateTexture(){
        TextureManager.load(TextureManager.BTN_DEACTIVATE_Level, BUTTON_WIDTH, BUTTON_HEIGHT, 30, Color.GRAY);
        TEXTURE_LEVEL_DEACTIVATE = TextureManager.get(TextureManager.BTN_DEACTIVATE_Level);
    }
    /**
     * The play button textures reuse the difficulty texture keys but are sized BTN_PLAY_WIDTH x
     * BTN_PLAY_HEIGHT (600 x 200).
     */
    static void loadPlayOffTexture(){
        TextureManager.load(TextureManager.BTN_OFF_Difficulty, BTN_PLAY_WIDTH, BTN_PLAY_HEIGHT, 30, Colors.VALUE_DARKER[3]);
        TEXTURE_PLAY_OFF = TextureManager.get(TextureManager.BTN_OFF_Difficulty);
    }
    static void loadPlayOnTexture(){
        TextureManager.load(TextureManager.BTN_ON_Difficulty, BTN_PLAY_WIDTH, BTN_PLAY_HEIGHT, 30, Colors.VALUE[3]);
        TEXTURE_PLAY_ON = TextureManager.get(TextureManager.BTN_ON_Difficulty);
    }
    /**
     * Only registers the image with TextureManager; no field of this class keeps it.
     */
    static void loadCheckmarkTexture(){
        TextureManager.load(TextureManager.TICK, "checkmark.png");
    }
    private static final int BUTTON_HEIGHT = 150;
    private static final int BUTTON_WIDTH = 150;
    private static Texture TEXTURE_LEVEL_OFF, TEXTURE_LEVEL_ON, TEXTURE_LEVEL_DEACTIVATE;
    private static final int BTN_PLAY_HEIGHT = 200;
    private static final int BTN_PLAY_WIDTH = 600;
    private static Texture TEXTURE_PLAY_OFF, TEXTURE_PLAY_ON;

    /**
     * The not-allowed row sits this many pixels below the title; update reapplies the offset on
     * every animated frame.
     */
    private static final int deltaTitleY = -50;
    /**
     * Difficulty button i sits at playX + marginDiffX + i * marginDiff, and marginDiffY below the
     * play button's y; for example, index 2 lands at playX + 50 + 340 = playX + 390.
     */
    private static final float marginDiffX = 50;
    private static final float marginDiff = 170;
    private static final float marginDiffY = -120;

    /**
     * The size of the screen rectangle that CameraManager.getSettingWorldInRect fits the preview
     * bounds into.
     */
    private static final float previewWidth = 1000;
    private static final float previewHeight = 458;
    private static final Vector2 previewFinal = new Vector2(150, 256+194);
    /**
     * An intermediate framing used while a match starts and when returning from one; previewLeft
     * is fully off-screen at x = -1000 for the FROM_ACT slide, and previewBottom is 50 px below
     * previewFinal for the roll-in on level change.
     */
    static final Vector2 previewCenter = new Vector2(150+360, 256+94);
    private static final Vector2 previewLeft = new Vector2(-previewWidth, previewFinal.y);
    private static final Vector2 previewBottom = new Vector2(previewFinal.x, 400);
    /**
     * Taken from the previewed level's NOT_ALLOWED and indexed by shape type; render pairs each
     * entry with typeUnlocked at the same index.
     */
    private boolean[] notAllowed;
    MapPreview preview;

    /**
     * Stays -1 only until the constructor's loadPreview call; after that it is the index used by
     * play and editor.
     */
    int currentPreviewLevelIndex = -1;

    private final TwoStar twoStar = new TwoStar();
    private final ThreeStar threeStar = new ThreeStar();

    /**
     * Set once by the play action and never cleared, so this instance takes no more button input
     * after a match starts.
     */
    boolean startingMatch = false;
    /**
     * The difficulty index 0..2 set by the difficulty buttons' radio action; loadPreview always
     * selects one.
     */
    int selectedDifficulty = -1;

    /**
     * Drives the title's y. isRunning on this animation also decides whether update advances all
     * three animations.
     */
    final Animation animationTitle = new Animation(1920-555, 1080-35, 0, true, null);
    final Animation animationLevelList = new Animation(-200, 130, 0, true, null);
    /**
     * When this animation calls its action, campaignAnimation becomes NONE, which lets input
     * through again.
     */
    final Animation animationPlay = new Animation(2200, 1200, 0, true, new Action() {
        @Override
        public void action(Object target) {
            campaignAnimation = CampaignAnimation.NONE;
        }
    });

    private CampaignAnimation campaignAnimation;

    private final String TITLE;
    private final Vector2 positionTitle;
    private Vector2 positionNotAllowed;
    private final boolean[] typeUnlocked;
    private final float deltaYBackButtonTitle;

    private final Button backButton;
    private final int selectedAct;
    private final LevelList levelList;
    private final Button btnPlay;
    private final Button[] btnDiff;

    private Button btnEditor;

    CampaignScreen(int selectedAct, int selectedLevel, CampaignAnimation campaignAnimation){
        this.campaignAnimation = campaignAnimation;
        this.TITLE = LevelHandler.getActName(selectedAct);
        // An index past the act's last level falls back to 0; for example, 7 in a 5-level act
        // becomes 0. Negative values are not clamped here.
        if(selectedLevel > LevelHandler.getLevelAmount(selectedAct)-1)selectedLevel = 0;
        positionTitle = new Vector2(100+300, animationTitle.getFrom());
        // The not-allowed row starts 100 px right of the end of the rendered title text.
        this.positionNotAllowed = new Vector2(positionTitle.x + Fonts.textWidth(TITLE, Fonts.STANDARD) + 100, animationTitle.getFrom());
        this.typeUnlocked = Saves.getTypeUnlocked();

        // A fixed offset that keeps the back button tied to the title: its y is always title y +
        // this delta, so at the title's end value the button's top sits 30 px below the 1080 edge.
        deltaYBackButtonTitle = 1080 - Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.HEIGHT] - 30 - animationTitle.getTo();

        backButton = new Button(Button.SHAPE_WHITE_RECTANGLE, Language.get("multiplayer.back"), 30, deltaYBackButtonTitle+animationTitle.getFrom(), new GlyphLayout(), new Action() {
            @Override
            public void action(Object target) {
                ScreenManager.back();
            }
        });
        Audio.startMusicTemplate(Audio.TEMPLATE_MENU, false, false);
        this.selectedAct = selectedAct;
        levelList = new LevelList(this, animationLevelList.getFrom(), selectedAct, TEXTURE_LEVEL_OFF, TEXTURE_LEVEL_ON, TEXTURE_LEVEL_DEACTIVATE, selectedLevel);

        // The x comes from animationPlay and the y is fixed at 600; update overwrites x on each
        // animated frame.
        btnPlay = new Button(TEXTURE_PLAY_OFF, TEXTURE_PLAY_ON, null, Language.get("play"), Fonts.BIG, Color.WHITE, animationPlay.getFrom(), 600, new Action() {
            @Override
            public void action(Object target) {
                startingMatch = true;
                animationTitle.startReverse(0.6f);
                animationPlay.startReverse(0.6f);
                animationLevelList.startReverse(0.6f);
                final Level level = LevelHandler.getLevel(selectedAct, currentPreviewLevelIndex);
                // The first camera target frames the map in the previewCenter rectangle. A DARK
                // level then zooms via CameraManager; any other level settles at 960, 540 with
                // zoom 1.
                final CameraSetting setting = CameraManager.getSettingWorldInRect(preview.getBounds(), previewCenter.x, previewCenter.y, previewWidth, previewHeight);
                final CameraSetting finalSetting = level.DARK ? CameraManager.getSettingMapZoomInOrToEdge(preview.getBoundsOriginal(), true) : new CameraSetting(960f, 540f, 1f);
                // The second stage lasts |zoom difference| * 550 ms, capped at 1000; for example,
                // 0.5 to 1 gives 275 ms, and 0.4 to 3 gives 1430, cut to 1000.
                long duration = (long) (Math.abs(setting.zoom-finalSetting.zoom)*550f);
                final long finalDuration = duration>1000?1000:duration;
                // The camera takes 600 ms to reach the centred framing; only when that finishes
                // does the second stage start, and only its end replaces the screens.
                CameraManager.animate(setting, 600, new Action() {
                    @Override
                    public void action(Object target) {
                        CameraManager.animate(finalSetting, finalDuration, new Action() {
                            @Override
                            public void action(Object target) {
                                ScreenManager.removeAll();
                                AnimatedBackground background = ScreenManager.getBackgroundScreen().getBackground();
                                // Levels with no TEXT get background mode 3; the rest get 0.
                                int backgroundMode = level.TEXT==null?3:0;
                                Level.LevelMetaData data;
                                // The three cases differ only in the difficulty index and label
                                // key. The label shows the level as index + 1, so index 2 reads as
                                // level 3. Any other value leaves the level's metadata untouched.
                                switch (selectedDifficulty){
                                    case 0:
                                        data = new Level.LevelMetaData(0, selectedAct, currentPreviewLevelIndex,
                                                LevelHandler.getActName(selectedAct) + " / " + Language.get("level") + " " + (currentPreviewLevelIndex + 1) + " / " + Language.get("diff.easy"),
                                                backgroundMode, false);
                                        level.setLevelMetaData(data);
                                        break;
                                    case 1:
                                        data = new Level.LevelMetaData(1, selectedAct, currentPreviewLevelIndex,
                                                LevelHandler.getActName(selectedAct) + " / " + Language.get("level") + " " + (currentPreviewLevelIndex + 1) + " / " + Language.get("diff.medium"),
                                                backgroundMode, false);
                                        level.setLevelMetaData(data);
                                        break;
                                    case 2:
                                        data = new Level.LevelMetaData(2, selectedAct, currentPreviewLevelIndex,
                                                LevelHandler.getActName(selectedAct) + " / " + Language.get("level") + " " + (currentPreviewLevelIndex + 1) + " / " + Language.get("diff.hard"),
                                                backgroundMode, false);
                                        level.setLevelMetaData(data);
                                        break;
                                }
                                background.setDarkerMode(true, false);
                                ScreenManager.addScreen(new PlayScreen(level, background));
                            }
                        });
                    }
                });
            }
        });
        final String[] diff = {Language.get("diff.easy"), Language.get("diff.medium"), Language.get("diff.hard")};
        btnDiff = new Button[diff.length];
        for (int i = 0; i < btnDiff.length; i++) {
            // The difficulty buttons reuse the level textures with empty text; their icons are
            // drawn separately in render.
            btnDiff[i] = new Button(TEXTURE_LEVEL_OFF, TEXTURE_LEVEL_ON, null, "", Fonts.NANO, Color.WHITE, animationPlay.getFrom()+marginDiffX+i*marginDiff, btnPlay.getY()+marginDiffY, new Action() {
                @Override
                public void action(Object target) {
                    // Radio behaviour: the clicked button is found by identity and selected, and
                    // every other one is cleared, so exactly one stays selected.
                    for (int j = 0; j < btnDiff.length; j++) {
                        if(target == btnDiff[j]){
                            btnDiff[j].setSelected(true);
                            selectedDifficulty = j;
                        } else {
                            btnDiff[j].setSelected(false);
                        }
                    }
                }
            });
        }

        final Action levelEditorAction = new Action() {
            @Override
            public void action(Object target) {
                // Replaces only the top screen, unlike play, which removes all screens first.
                ScreenManager.getBackgroundScreen().getBackground().setDarkerMode(true, false);
                ScreenManager.removeLatestScreen();
                ScreenManager.addScreen(new LevelEditorScreen(LevelHandler.getLevel(selectedAct, currentPreviewLevelIndex)));
            }
        };
        btnEditor = new Button(Button.SHAPE_WHITE_RECTANGLE, "Editor", 1625, 1000, levelEditorAction);

        // This must follow the creation of btnDiff, because loadPreview fires a difficulty
        // button's action. It passes false because the switch below sets the camera itself.
        loadPreview(selectedLevel, false);
        Rectangle bounds = preview.getBounds();
        float animationTime = 0;
        // FROM_ACT jumps the camera so the map sits off-screen left, then slides it in over 800
        // ms. FROM_MATCH pauses the three slides, animates to the centred framing over 550 ms,
        // then settles over 500 ms while the slides resume. NONE leaves the animation time at 0.
        switch (campaignAnimation){
            case FROM_ACT:
                animationTime = 0.8f;
                final CameraSetting settingFrom = CameraManager.getSettingWorldInRect(bounds, previewLeft.x, previewLeft.y, previewWidth, previewHeight);
                final CameraSetting setting = CameraManager.getSettingWorldInRect(bounds, previewFinal.x, previewFinal.y, previewWidth, previewHeight);
                CameraManager.setSetting(settingFrom);
                CameraManager.animate(setting, (long) (animationTime * 1000), null);
                break;
            case FROM_MATCH:
                animationTime = 0.5f;
                animationTitle.setRunning(false);
                animationLevelList.setRunning(false);
                animationPlay.setRunning(false);
                final CameraSetting settingFrom2 = CameraManager.getSettingWorldInRect(bounds, previewCenter.x, previewCenter.y, previewWidth, previewHeight);
                final CameraSetting setting2 = CameraManager.getSettingWorldInRect(bounds, previewFinal.x, previewFinal.y, previewWidth, previewHeight);
                CameraManager.animate(settingFrom2, 550, new Action() {
                    @Override
                    public void action(Object target) {
                        CameraManager.animate(setting2, (long) (0.5f * 1000), null);
                        animationTitle.setRunning(true);
                        animationLevelList.setRunning(true);
                        animationPlay.setRunning(true);
                    }
                });
                break;
            default:
                break;
        }
        // All three slides share one duration so the title, list and play button move in step.
        animationTitle.setAnimationTime(animationTime);
        animationLevelList.setAnimationTime(animationTime);
        animationPlay.setAnimationTime(animationTime);
        // Stops touch input from moving the camera while the camera is scripted on this screen.
        InputManager.setManipulateCamera(false);
    }

    @Override
    protected ScreenManager.State getState() {
        return STATE;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    protected void handleTouchInput(){
        Vector3 touchPos = InputManager.getTouch().pos;
        backButton.handleInput(touchPos);
        btnEditor.handleInput(touchPos);
        btnPlay.handleInput(touchPos);
        // A touch inside the play button's area is never passed to the difficulty buttons.
        if(!btnPlay.contains(touchPos)) {
            for (Button btn : btnDiff) {
                btn.handleInput(touchPos);
            }
        }
    }

    @Override
    public void dispose() {

    }
    /**
     * Swaps in a new preview and resets the difficulty from saved progress. Progress p selects
     * index p + 1, except that 2 stays on index 2; for example, progress 0 selects medium. Calling
     * the button's action directly runs the same radio logic as a click.
     */
    public void loadPreview(int level, boolean animateToNewBounds){
        Level l = LevelHandler.getLevel(selectedAct, level);
        preview = new MapPreview(l, Colors.VALUE[1]);
        currentPreviewLevelIndex = level;
        this.notAllowed = l.NOT_ALLOWED;
        int progress = Saves.getLevelProgress(selectedAct, level);
        if(progress == 2){
            btnDiff[2].getAction().action(btnDiff[2]);
        } else {
            btnDiff[progress+1].getAction().action(btnDiff[progress+1]);
        }

        // Jumps the camera so the map sits at previewBottom (y 400), then animates for 250 ms up
        // to previewFinal (y 450), which makes it look like it rolls into place.
        if(animateToNewBounds){
            CameraSetting rollDown = CameraManager.getSettingWorldInRect(preview.getBounds(), previewBottom.x, previewBottom.y, previewWidth, previewHeight);
            CameraSetting fixed = CameraManager.getSettingWorldInRect(preview.getBounds(), previewFinal.x, previewFinal.y, previewWidth, previewHeight);
            CameraManager.setSetting(rollDown);
            CameraManager.animate(fixed, 250, null);
        }
    }

    @Override
    public void render(SpriteBatch sb, ShapeRenderer sr) {
        // Begin Camera Camera
        CameraManager.switchDynamicViewport();
        sr.begin(ShapeRenderer.ShapeType.Filled);

        preview.render(sr);

        sr.end();
        // End Camera Camera
        // Begin Camera HUD
        CameraManager.switchStaticViewport();
        sb.begin();

        backButton.render(sb, sr);
        btnEditor.render(sb, sr);

        for (Button button : btnDiff) {
            button.render(sb, sr);
        }

        sb.end();
        sr.begin(ShapeRenderer.ShapeType.Filled);
        sr.setColor(Color.YELLOW);
        // Difficulty icons: one, two and three type-3 shapes drawn over the easy, medium and hard
        // buttons.
        Shape.render(sr, 3, btnDiff[0].getX()+marginDiffX, btnDiff[0].getY()+20+20, 50, 50);
        twoStar.render(sr, btnDiff[1].getX(), btnDiff[1].getY()+20);
        threeStar.render(sr, btnDiff[2].getX(), btnDiff[2].getY()+20);
        float startPoint = positionNotAllowed.x;
        // Each shape type that the level forbids and the player has unlocked is drawn white,
        // struck through and shifted 100 px right of the one before, so locked types leave no
        // gaps.
        for (int i = 0; i < notAllowed.length; i++) {
            if(notAllowed[i] && typeUnlocked[i]){
                sr.setColor(Color.WHITE);
                Shape.render(sr, i, startPoint, positionNotAllowed.y, 50, 50);
                final int lineWidth = 9; final int gapOfButton = 10;
                // With integer maths, m = 9 * 2 / 3 = 6 and m2 = 70, so the gray line runs from (x
                // - 4, y - 4) to (x + 54, y + 54), crossing the 50 x 50 shape diagonally with 4 px
                // of overhang at each end.
                final int m = lineWidth*2/3; final int m2 = 50+gapOfButton*2;
                sr.setColor(Color.GRAY);
                sr.rectLine(startPoint-gapOfButton+m, positionNotAllowed.y-gapOfButton+m, startPoint-gapOfButton+m2-m, positionNotAllowed.y-gapOfButton+m2-m, lineWidth);
                startPoint += 100;
            }
        }
        sr.end();
        // A second batch pass after the shapes so that the play button and title draw on top of
        // them.
        sb.begin();
        btnPlay.render(sb, sr);
        Fonts.STANDARD.setColor(Color.WHITE);
        Fonts.STANDARD.draw(sb, TITLE, positionTitle.x, positionTitle.y);
        sb.end();
        levelList.render(sb, sr);
    }

    @Override
    public void update(float dt, ScreenManager.State nextState) {
        Vector3 touchPos = InputManager.getTouch().pos;
        // The level list and buttons take input only after the entrance animation has ended.
        if(campaignAnimation == CampaignAnimation.NONE) {
            levelList.update(dt, touchPos);
            if(!startingMatch)handleTouchInput();
        }
        // All three animations advance together, and everything that depends on them is
        // repositioned here.
        if(animationTitle.isRunning()) {
            animationTitle.update(dt);
            animationLevelList.update(dt);
            animationPlay.update(dt);
            positionTitle.y = animationTitle.get();
            positionNotAllowed.y = positionTitle.y + deltaTitleY;
            backButton.setY(animationTitle.get()+deltaYBackButtonTitle);
            levelList.setY(animationLevelList.get());
            btnPlay.setX(animationPlay.get());

            for (int i = 0; i < btnDiff.length; i++) {
                // The difficulty buttons follow the play button's x with the same spacing used in
                // the constructor.
                btnDiff[i].setX(btnPlay.getX()+marginDiffX+i*marginDiff);
            }
        }
    }

    /**
     * Three type-3 shapes: two on the baseline 80 px apart, and the middle one raised 40 px.
     */
    private class ThreeStar implements ShapeGroup{
        @Override
        public void render(ShapeRenderer sr, float x, float y) {
            Shape.render(sr, 3, x + 10, y, 50, 50);
            Shape.render(sr, 3, x + 50, y + 40, 50, 50);
            Shape.render(sr, 3, x + 90, y, 50, 50);
        }
    }

    /**
     * Two type-3 shapes side by side, raised 20 px and 60 px apart.
     */
    private class TwoStar implements ShapeGroup{
        @Override
        public void render(ShapeRenderer sr, float x, float y) {
            y+=20;
            Shape.render(sr, 3, x + 20, y, 50, 50);
            Shape.render(sr, 3, x + 80, y, 50, 50);
        }
    }
}
