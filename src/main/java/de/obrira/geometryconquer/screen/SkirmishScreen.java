package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.objects.BackButton;
import de.obrira.geometryconquer.textures.TextureManager;

public class SkirmishScreen extends Screen {

    private final static String TAG = "skirmish";

    private final static ScreenManager.State STATE = ScreenManager.State.STATE_SKIRMISH;

    // Abstand zwischen den Knoepfen
    private final static int BUTTON_ABSTAND = 50;

    // Groesse der Knoepfe
    private final static int BUTTON_WIDTH = 900;
    private final static int BUTTON_HEIGHT = 150;

    // Strings, die auf Knoepfen stehen
    private final String[] STRING_BUTTON = {Language.get("diff.easy"), Language.get("diff.medium"),
            Language.get("diff.hard")};
    // Ueberschrift
    private final String TITLE = Language.get("menu.skirmish");
    // Ueberschrift, was man ueberhaupt tuen muss, um das entsprechende Level zu
    // erreichen
    private final String STRING_REQUIREMENTS = Language.get("skirmish.finish") + " ";
    private final String STRING_UNLOCK = Language.get("skirmish.unlock");
    // Gewonnene Spiele
    private final String STRING_WINS = Language.get("skirmish.wins");

    // Array mit allen Knoepfen
    private final Rectangle[] bounds;
    // Array mit allen Positionen jedes Textes
    private final Vector2[] positionText;

    // Array mit den Zustaenden ob sich der Cursor auf dem Knopf
    // befindet/gedrückt wird oder nicht
    private boolean[] hoverButton;

    // Hintergrundtextur der Knoepfe
    private final Texture TEXTURE_OFF = TextureManager.get(TextureManager.BTN_OFF_StartScreen);
    private final Texture TEXTURE_ON = TextureManager.get(TextureManager.BTN_ON_StartScreen);
    private final Texture TEXTURE_DEACTIVATE = TextureManager.get(TextureManager.BTN_DEACTIVATE_StartScreen);

    private final static int ANIMATION_SPEED = 300;

    private final static int START_Y = 600;

    private final static int FINAL_Y = 650;

    // Bottom-Abstand vom String
    private final static int MARGIN_BOT = 110;

    // Mittig positionierter Text, der besagt, dass Level schon
    // freigeschaltet ist
    private final float positionXUnlockText;

    // Hollt sich die Namen der Level, die abgeschlossen sein muessen
    private final String[] stringRequirements;

    // Die Position der Ueberschrift
    private final Vector2 positionTitle;

    // "zurück" Knopf
    private final BackButton backButton;

    // Wie viele Spiele sie gewonnen haben
    private int[] wins;

    private Button btnEditor;

    /**
     * Gibt an, ob dieser Screen aus dem PlayScreen heraus geoeffnet wurde.
     */
    private boolean fromPlayScreen;

    // die derzeitige y Position der Knoepfe (start ist ja erst ab
    // START_Y), da Knoepfe
    // sich nach oben bewegen bis FINAL_Y erreicht ist
    private float currentY;

    // zuletzt geoeffneter Vorschau-Screen
    private SkirmishPreviewScreen previewScreen;

    /**
     * @param finishedLevel Level, zu dem direkt der Vorschau-Screen geoeffnet wird, oder null
     */
    SkirmishScreen(Level finishedLevel, boolean fromPlayScreen) {
        bounds = new Rectangle[STRING_BUTTON.length];
        positionText = new Vector2[STRING_BUTTON.length];
        hoverButton = new boolean[STRING_BUTTON.length];

        GlyphLayout layout = new GlyphLayout();

        for (int i = 0; i < bounds.length; i++) {
            // setzt die Position jedes Knopfes
            float x = 310;
            // Buttons stack downwards 200 units apart (height 150 plus gap 50): y = 550, 350 and
            // 150 for i = 0, 1, 2, or 50 higher where they start at their end position (see below).
            float y = (finishedLevel == null ? 550 : 600) - i * (BUTTON_HEIGHT + BUTTON_ABSTAND);
            bounds[i] = new Rectangle(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);

            layout.setText(Fonts.BIG, STRING_BUTTON[i]);

            // Centres the label inside the 900-wide button at x = 310, with its baseline
            // MARGIN_BOT above the button's bottom edge.
            positionText[i] = new Vector2(x + (BUTTON_WIDTH - layout.width) / 2, bounds[i].y + MARGIN_BOT);
        }

        layout.setText(Fonts.BIG, STRING_UNLOCK);
        // Uses the same centring as the button labels, so the text lines up with the buttons.
        positionXUnlockText = 310 + (BUTTON_WIDTH - layout.width) / 2;

        stringRequirements = new String[STRING_BUTTON.length];
        for (int i = 0; i < stringRequirements.length; i++) {
            stringRequirements[i] = STRING_REQUIREMENTS + " " + LevelHandler.getActName(Saves.MINIMUM_SKIRMISH[i]);
        }

        positionTitle = new Vector2(200, 965);

        this.backButton = new BackButton(50, 865);

        // Holds one entry per button; render indexes it with the button index, so both lengths
        // must stay equal.
        wins = new int[3];
        for (int i = 0; i < wins.length; i++) {
            wins[i] = Saves.getSkirmishWins(i);
        }

        btnEditor = new Button(Button.SHAPE_WHITE_RECTANGLE, "Editor", 1625, 1000, new Action() {
            @Override
            public void action(Object initialiser) {
                // Darkens the background, then replaces this screen with the editor instead of
                // stacking the editor on top.
                ScreenManager.getBackgroundScreen().getBackground().setDarkerMode(true, false);
                ScreenManager.removeLatestScreen();
                ScreenManager.addScreen(new LevelEditorScreen(null));
            }
        });

        this.preLevel = finishedLevel;
        this.fromPlayScreen = fromPlayScreen;

        // When a finished level is passed in, the buttons start at their end position so no
        // slide-in plays behind the preview that opens at once.
        this.currentY = preLevel == null ? START_Y : FINAL_Y;
    }

    @Override
    protected ScreenManager.State getState() {
        return STATE;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    protected void handleTouchInput() {
        Vector3 pos = InputManager.getTouch().pos;
        backButton.handleInput(pos);
        btnEditor.handleInput(pos);
        // While the pointer is down, the hover state follows it; a button fires only on release,
        // so dragging off a button cancels it.
        if (InputManager.isTouching()) {
            for (int i = 0; i < bounds.length; i++) {
                hoverButton[i] = bounds[i].contains(pos.x, pos.y);
            }
        } else {
            for (int i = 0; i < hoverButton.length; i++) {
                // Only the first hovered button is handled. A locked button just loses its hover
                // state and opens nothing.
                if (hoverButton[i]) {
                    if (Saves.isUnlockSkirmish(i)) {
                        // abh. von Wert i wird das entsprechende Level geladen

                        switch (i) {
                            case 0:
                                previewScreen = new SkirmishPreviewScreen(0, null);
                                break;
                            case 1:
                                previewScreen = new SkirmishPreviewScreen(1, null);
                                break;
                            case 2:
                                previewScreen = new SkirmishPreviewScreen(2, null);
                                break;
                            default:
                                break;
                        }

                        // The preview is kept so render can check whether its animation has
                        // finished.
                        ScreenManager.addScreen(previewScreen);
                    }
                    hoverButton[i] = false;
                    break;
                }
            }
        }
    }

    // bekommt das Level, was grad behandelt wird
    private Level preLevel;

    @Override
    public void update(float delta, ScreenManager.State state) {
        // While the preview is open, this screen is frozen, including the slide animation and
        // touch handling.
        if (ScreenManager.getState() == ScreenManager.State.STATE_SKIRMISH_SELECT)
            // ist man grad im PreviewScreen, wird dieser Screen nicht aktualisiert
            return;

        // Opens the preview for the given level once. Clearing preLevel afterwards stops it from
        // being reopened on every frame.
        if (preLevel != null) {
            // Vorschau fuer das uebergebene Level direkt oeffnen
            switch (preLevel.getLevelMetaData().difficulty) {
                case 0:
                    previewScreen = new SkirmishPreviewScreen(0, preLevel);
                    break;
                case 1:
                    previewScreen = new SkirmishPreviewScreen(1, preLevel);
                    break;
                case 2:
                    previewScreen = new SkirmishPreviewScreen(2, preLevel);
                    break;
            }

            ScreenManager.addScreen(previewScreen);
            preLevel = null;
            fromPlayScreen = false;
        }

        // Slides the buttons up by 300 units per second until currentY reaches FINAL_Y; the
        // 50-unit distance takes about 1/6 second.
        if (currentY < FINAL_Y) {
            currentY += ANIMATION_SPEED * delta;

            // Only currentY is clamped. The buttons move by the full step of the last frame.
            if (currentY >= FINAL_Y) {
                currentY = FINAL_Y;
            }

            for (int i = 0; i < bounds.length; i++) {
                // The hit rectangles move together with the drawn buttons, so touch areas match
                // what is drawn.
                bounds[i].y += ANIMATION_SPEED * delta;
                positionText[i].add(0, ANIMATION_SPEED * delta);
            }
        }

        handleTouchInput();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer renderer) {
        // Nothing is drawn until update has opened the pending preview, so the menu never shows
        // for a frame underneath it.
        if (preLevel != null) return;

        backButton.render(batch, renderer);

        batch.begin();

        Fonts.HUGE.setColor(Color.WHITE);

        // zeichnet die Ueberschrift nicht, solange die fertig animierte Vorschau angezeigt wird
        if (previewScreen == null || !previewScreen.isAnimationDone() ||
                ScreenManager.getState() != ScreenManager.State.STATE_SKIRMISH_SELECT)
            Fonts.HUGE.draw(batch, TITLE, positionTitle.x, positionTitle.y);

        Fonts.BIG.setColor(Color.WHITE);
        for (int i = 0; i < bounds.length; i++) {
            // Unlocked buttons show the win count in green. Locked ones show the level that must
            // be finished, in red.
            if (Saves.isUnlockSkirmish(i)) {
                if (hoverButton[i]) {
                    batch.draw(TEXTURE_ON, bounds[i].x, bounds[i].y);
                } else {
                    batch.draw(TEXTURE_OFF, bounds[i].x, bounds[i].y);
                }
                Fonts.BIG.draw(batch, STRING_BUTTON[i], positionText[i].x, positionText[i].y);

                // bezeichnet, wie viele Spiele der Benutzer gewonnen hat
                Fonts.SMALL.setColor(Color.GREEN);
                // Drawn to the right of the button, at x = 310 + 900 + 30 = 1240, and 90 units
                // above its bottom edge.
                Fonts.SMALL.draw(batch, STRING_WINS + " " + wins[i], bounds[i].x + bounds[i].width + 30,
                        bounds[i].y + 90);


            } else {
                batch.draw(TEXTURE_DEACTIVATE, bounds[i].x, bounds[i].y);

                // gibt an, was man schaffen muss, um dieses Skirmish-Level freizuschalten
                Fonts.SMALL.setColor(Color.RED);
                Fonts.SMALL.draw(batch, stringRequirements[i], bounds[i].x + bounds[i].width + 30, bounds[i].y + 90);

                Fonts.BIG.draw(batch, STRING_BUTTON[i], positionText[i].x, positionText[i].y);
            }
        }
        btnEditor.render(batch, renderer);

        batch.end();
    }

}
