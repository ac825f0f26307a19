/*
 * Plays one background track at a time and throttled sound effects, all through static state.
 * startMusicTemplate stores a playlist and calls startRandomMusic, which chooses a track and
 * passes it to startMusic. Each finished track fires a completion listener that calls
 * startRandomMusic again, so the playlist keeps cycling until mute. loadSounds must run before
 * startSound, because SOUNDS holds nulls until then.
 */
package de.obrira.geometryconquer.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.Random;

public class Audio {
    public static final int MUSIC_INTRODUCTION = 0;
    public static final int MUSIC_A_HERO_IS_BORN = 1;
    public static final int MUSIC_SERIUS_WAR = 2;

    public static final int TEMPLATE_MENU = 0;
    public static final int TEMPLATE_GAME = 1;
    public static final int TEMPLATE_ALL = 2;

    public static final int SOUND_POP = 0;

    private static final String[] FILE_NAMES_SOUND = {"pop.mp3"};
    private static final Sound[] SOUNDS = new Sound[FILE_NAMES_SOUND.length];

    private static final float VOLUME_MUSIC = 1;
    /**
     * Indices match the MUSIC_ constants that playlists store.
     */
    private static final String[] FILE_NAMES_MUSIC = {"heroplanet introduction.mp3", "heroplanet a hero is born.mp3", "heroplanet serious war.mp3"};


    /**
     * Sounds closer together than this are dropped, not delayed.
     */
    private static final int MIN_SOUND_INTERVAL = 100; //ms

    private static Music current;
    private static boolean muted;
    private static long lastSound;
    /**
     * A value of -1 means no track has started yet.
     */
    private static int currMusicIndex = -1;
    private static int currMusicPlaylistIndex = -1;
    private static final Random random = new Random();
    /**
     * This stays null until the first startMusicTemplate call, and while it is null
     * startRandomMusic does nothing.
     */
    private static int[] playlist;

    /**
     * Returns false before any track has played, because currMusicIndex is -1 then and no MUSIC_
     * constant is negative.
     */
    private static boolean currentMusicContainsInPlayList(int[] playlist) {
        for(int i = 0; i < playlist.length; i++)
            if(currMusicIndex == playlist[i])
                return true;
        return false;
    }

    public static boolean isMuted() {
        return muted;
    }

    public static void loadSounds() {
        Logger.debug("loadSounds()");
        for(int i = 0; i < SOUNDS.length; i++)
            SOUNDS[i] = Gdx.audio.newSound(Gdx.files.internal(FILE_NAMES_SOUND[i]));
        Logger.debug("sounds loaded");
    }

    public static void setMuted(boolean muted) {
        Audio.muted = muted;
        if(muted) {
            if(current != null) {
                current.stop();
                current.dispose();
            }
        } else {
            startRandomMusic(VOLUME_MUSIC);
        }
    }

    /**
     * Does nothing while muted, so a completion or template call made during mute starts no music.
     */
    private static void startMusic(int index, final float volume) {
        if(muted)
            return;

        if(current != null) {
            current.stop();
            current.dispose();
        }

        current = Gdx.audio.newMusic(Gdx.files.internal(FILE_NAMES_MUSIC[index]));
        // Looping is used only without a playlist; with a playlist, the completion listener below
        // advances to another track instead.
        if(playlist == null)
            current.setLooping(true);
        current.setVolume(volume);
        if(playlist != null) {
            current.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                    startRandomMusic(volume);
                }
            });

            // Comparing the names by reference matches exactly when playlist[i] equals index,
            // because both sides read the same array element.
            for(int i = 0; i < playlist.length; i++)
                if(FILE_NAMES_MUSIC[playlist[i]] == FILE_NAMES_MUSIC[index]) {
                    currMusicPlaylistIndex = i;
                    break;
                }
        } else {
            currMusicPlaylistIndex = -1;
        }
        currMusicIndex = index;

        current.play();
    }

    // Starts music unless not forced and either switching is not wanted or the current music is already in the playlist
    public static void startMusicTemplate(int template, boolean switchIfOther, final boolean force) {
        // The playlist field is replaced before the early-return check. So even when the current
        // track keeps playing, the next completion draws from the new list.
        switch(template) {
            case TEMPLATE_MENU:
                playlist = new int[] {MUSIC_INTRODUCTION, MUSIC_SERIUS_WAR, MUSIC_A_HERO_IS_BORN};
                if(!force && (!switchIfOther || currentMusicContainsInPlayList(playlist)))
                    return;
                break;
            case TEMPLATE_GAME:
                playlist = new int[] {MUSIC_SERIUS_WAR, MUSIC_A_HERO_IS_BORN};
                if(!force && (!switchIfOther || currentMusicContainsInPlayList(playlist)))
                    return;
                break;
            case TEMPLATE_ALL:
                playlist = new int[] {MUSIC_INTRODUCTION, MUSIC_SERIUS_WAR, MUSIC_A_HERO_IS_BORN};
                if(!force && (!switchIfOther || currentMusicContainsInPlayList(playlist)))
                    return;
                break;
            // An unknown template leaves the playlist and the music untouched.
            default:
                return;
        }
        startRandomMusic(VOLUME_MUSIC);
    }

    private static void startRandomMusic(float volume) {
        if(playlist == null)
            return;

        int index;

        // The first start is random, a one-track list repeats, a two-track list alternates, and
        // longer lists reroll until the track differs. If the current track is absent from a
        // two-track list, playlist[0] wins.
        if(currMusicIndex == -1)
            index = playlist[random.nextInt(playlist.length)];
        else if(playlist.length == 1)
            index = playlist[0];
        else if(playlist.length == 2)
            if(currMusicIndex == playlist[0])
                index = playlist[1];
            else
                index =  playlist[0];
        else {
            int playlistIndex;
            // Example: with the menu list {0, 2, 1} and current track 2, a roll of 1 is rejected
            // and rolls of 0 or 2 are accepted.
            do {
                playlistIndex = random.nextInt(playlist.length);
            } while(playlist[playlistIndex] == currMusicIndex);
            index = playlist[playlistIndex];
        }

        startMusic(index, volume);
    }

    /**
     * Plays only if more than MIN_SOUND_INTERVAL ms have passed since the last sound of any index.
     * Example: with sounds at 1000 and 1050 ms only the first plays, while one at 1101 ms plays.
     * Since lastSound starts at 0, the first call always passes.
     */
    public static void startSound(int index, float volume) {
        if (!muted)
            if (System.currentTimeMillis() - lastSound > MIN_SOUND_INTERVAL) {
                SOUNDS[index].play(volume);
                lastSound = System.currentTimeMillis();
        }
    }
}
