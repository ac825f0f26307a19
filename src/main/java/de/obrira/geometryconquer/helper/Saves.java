/*
 * Keeps the player's progress and settings in static fields mirrored into the libGDX preferences
 * store named geometry_conquer. load() must run first: it opens the store, migrates old keys
 * through update(), and reads every level result. It then rebuilds the derived skirmish and
 * node-type unlocks by replaying finishedLevel. finishedLevel and loadFromServer merge new
 * results, keeping the higher value per level. Each setter updates its field and writes and
 * flushes its key at once; the getters return the cached fields.
 */
package de.obrira.geometryconquer.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.objects.Node;

public class Saves {

    private final static String TAG = "Saves";

    private static final String VAR_VERSION = "ver";
    private static final String VAR_FIRST_TIME = "firstTime";
    private static final String VAR_FIRST_TIME_MULTIPLAYER = "firstTimeMultiplayer";
	private static final String VAR_UNLOCK_SKIRMISH = "skirmish";
    private static final String VAR_LEVEL = "lv_"; // + act + "_" + level
    private static final String VAR_LAST_ACT = "lastAct";
    private static final String VAR_LAST_LEVEL = "lastLevel";
    private static final String VAR_LANGUAGE = "language";
    private static final String VAR_NO_RATING = "noRating";
    private static final String VAR_SOUND = "sound";
    private static final String VAR_SKIRMISH_WINS = "skirmishW";
    private static final String VAR_MULTIPLAYER_TOKEN = "multiplayerToken";

    /**
     * Current layout of the stored keys; a lower stored ver value triggers update().
     */
    private final static int VERSION = 3;

    /** The minimum act to be done to unlock the skirmish level at the difficulty. */
    public static final int MINIMUM_SKIRMISH[] = {
            1,
            2,
            3
    };
    
    private static boolean unlockSkirmish = false;

    /**
     * Per-difficulty skirmish unlock; it is not stored itself but rebuilt from level results in
     * finishedLevel.
     */
    private static boolean[] skirmish = new boolean[3];
    private static int[] skirmishWins = new int[3];

    /**
     * levels[act][level] holds the best result for that level, or -1 while it is unfinished;
     * load() creates the inner arrays.
     */
    private static int[][] levels = new int[LevelHandler.getActAmount()][];
    /**
     * Indexed by node type; load() unlocks type 0 and level rewards unlock the others.
     */
    private static boolean[] typeUnlocked = new boolean[Node.TYPE_AMOUNT];

    private static boolean firstTimeMultiplayer = true;
    private static boolean firstTime = true;

    private static boolean sound = true;
    private static boolean ratingAllowed = true;
    private static String language = null;

    private static Preferences prefs;

    private static String multiplayerToken;

    /**
     * The save flag only gates the log lines; the preference is written and flushed either way.
     */
    public static void finishedLevel(int act, int level, int result, boolean save) {
        if (save)
            Logger.saves("finishedLevel (actIndex = " + act + ", levelIndex = " + level
                    + ", difficulty = " + result + ")");

        // Only a strictly lower result is ignored: with 2 stored, a result of 1 returns here,
        // while 2 or 3 is written again.
        if (levels[act][level] > result) {
            if (save)
                Logger.saves("finishedLevel() keep old difficulty = " + levels[act][level]);
            return;
        }

        prefs.putInteger(VAR_LEVEL + act + "_" + level, result);
        prefs.flush();

        levels[act][level] = result;

        for (int i = 0; i < MINIMUM_SKIRMISH.length; i++) {
            // Difficulty i unlocks once any level of a later act is done, or the last level of act
            // MINIMUM_SKIRMISH[i]; for difficulty 1 that means any act 3 level or the final level
            // of act 2.
            if (act > MINIMUM_SKIRMISH[i] || (act == MINIMUM_SKIRMISH[i] && level == LevelHandler.getLevelAmount(act) - 1)) {
                skirmish[i] = true;
            }
        }

        // -1 means the level grants no node type.
        int d = LevelHandler.getLevelReward(act, level);
        if (d != -1)
            typeUnlocked[d] = true;
    }

    /**
     * Returns the index of the first unfinished level, or the level count when all are done; with
     * results {2, 0, -1, -1} that is 2.
     */
    public static int getActProgress(int act) {
        for (int l = 0; l < levels[act].length; l++) {
            if (levels[act][l] == -1)
                return l;
        }
        return levels[act].length;
    }

    public static int getDefaultLevelIndex(int act) {
        for (int l = 0; l < levels[act].length; l++) {
            if (levels[act][l] == -1) {
                Logger.saves("getDefaultLevelIndex() : " + l);
                return l;
            }
        }
        // With every level finished, the last played level is reused if it was in this act, or the
        // final level if no level was stored; any other act starts at 0.
        if (prefs.getInteger(VAR_LAST_ACT, -1) == act) {
            int lv = prefs.getInteger(VAR_LAST_LEVEL, -1);
            if (lv == -1) {
                Logger.saves("getDefaultLevelIndex() : " + (levels[act].length - 1));
                lv = levels[act].length - 1;
            }
            return lv;
        } else {
            Logger.saves("getDefaultLevelIndex() : " + 0);
            return 0;
        }
    }

    public static String getLanguage() {
        return language;
    }

    public static int getLevelProgress(int act, int level) {
        return levels[act][level];
    }

    /**
     * Returns the internal array itself, so writes by callers change the cached progress.
     */
    public static int[][] getLevels() {
        return levels;
    }

    public static String getMultiplayerToken() {
        return multiplayerToken;
    }

    public static int getSkirmishWins(int i) {
        return skirmishWins[i];
    }

    /**
     * Also the live array, shared with callers.
     */
    public static boolean[] getTypeUnlocked() {
        return typeUnlocked;
    }

    public static boolean isFirstTime() {
        return firstTime;
    }

    public static boolean isFirstTimeMultiplayer() {
        return firstTimeMultiplayer;
    }

    public static boolean isRatingAllowed() {
        return ratingAllowed;
    }

    public static boolean isSound() {
        return sound;
    }

	public static boolean isUnlockSkirmish() {
		return unlockSkirmish;
	}

    public static boolean isUnlockSkirmish(int difficulty) {
        return skirmish[difficulty];
    }

    public static void load() {
        Logger.saves("load()");
        for (int act = 0; act < levels.length; act++)
            levels[act] = new int[LevelHandler.getLevelAmount(act)];
        // Type 0 is available from the start regardless of progress.
        typeUnlocked[0] = true;

        prefs = Gdx.app.getPreferences("geometry_conquer");

        // A missing version key reads as 1, so a store without it goes through every migration
        // step.
        int version = prefs.getInteger(VAR_VERSION, 1);
        if (version < VERSION) {
            update(version);
        }

        int lastAct = -1, lastLevel = -1;
        for (int act = 0; act < levels.length; act++) {
            for (int l = 0; l < levels[act].length; l++) {
                // Keys look like lv_2_5 for act 2, level 5; absent keys read as -1, meaning
                // unfinished.
                levels[act][l] = prefs.getInteger(VAR_LEVEL + act + "_" + l, -1);
                if (levels[act][l] != -1) {
                    int d = LevelHandler.getLevelReward(act, l);
                    if (d != -1)
                        typeUnlocked[d] = true;
                    // The iteration order leaves lastAct and lastLevel at the finished level with
                    // the highest act, then the highest index within it.
                    lastAct = act;
                    lastLevel = l;
                }

            }
        }
        if (lastAct != -1) {
            // Replaying only that level restores the skirmish unlocks. Its act is at least as high
            // as any other finished one, and within that act its index is the highest. So every
            // difficulty an earlier result would unlock also passes the test here. The result is
            // unchanged, so the stored value is rewritten as is.
            finishedLevel(lastAct, lastLevel, levels[lastAct][lastLevel], true);
        }

        unlockSkirmish = prefs.getBoolean(VAR_UNLOCK_SKIRMISH, false);

        firstTime = prefs.getBoolean(VAR_FIRST_TIME, true);
        firstTimeMultiplayer = prefs.getBoolean(VAR_FIRST_TIME_MULTIPLAYER, true);

        sound = prefs.getBoolean(VAR_SOUND, true);

        language = prefs.getString(VAR_LANGUAGE, null);
        if (language != null) {
            Logger.saves("User has set a custom language.");
            // A stored language that differs from the active one reloads the language bundle and
            // then the levels.
            if (!Language.getLanguageCode().equals(language)) {
                Logger.saves("This language is different. Reloading language bundle and levels.");
                Language.loadLanguage(language);
                LevelHandler.loadLevels();
            }
        } else {
            Logger.saves("User has not set a custom language. Keep using default language.");
        }

        // The store keeps the inverse flag noRating, so an absent key means rating is allowed.
        ratingAllowed = !prefs.getBoolean(VAR_NO_RATING, false);

        // The sound setting is applied to audio as soon as it is read.
        Audio.setMuted(!sound);

        for (int d = 0; d < skirmishWins.length; d++) {
            skirmishWins[d] = prefs.getInteger(VAR_SKIRMISH_WINS + d, 0);
        }

        multiplayerToken = prefs.getString(VAR_MULTIPLAYER_TOKEN, null);
    }

    /**
     * Merges server results into local ones, within the bounds of both arrays, keeping the higher
     * value per level.
     */
    public static void loadFromServer(int[][] server) {
        for (int act = 0; act < levels.length && act < server.length; act++) {
            for (int l = 0; l < levels[act].length && l < server[act].length; l++) {
                if (levels[act][l] < server[act][l])
                    levels[act][l] = server[act][l];
                // Each finished level is replayed with save false, so unlocks follow and the
                // merged value is written to the store. finishedLevel does not return early, since
                // the stored value already equals the merged result.
                if (levels[act][l] != -1)
                    finishedLevel(act, l, levels[act][l], false);
            }
        }
    }

    public static void setFirstTime(boolean firstTime) {
        Saves.firstTime = firstTime;
        prefs.putBoolean(VAR_FIRST_TIME, firstTime);
        prefs.flush();
        Logger.saves("setFirstTime() : " + firstTime);
    }

    public static void setFirstTimeMultiplayer(boolean firstTimeMultiplayer) {
        Saves.firstTimeMultiplayer = firstTimeMultiplayer;
        prefs.putBoolean(VAR_FIRST_TIME_MULTIPLAYER, firstTimeMultiplayer);
        prefs.flush();
        Logger.saves("setFirstTimeMultiplayer() : " + firstTimeMultiplayer);
    }

    public static void setLanguage(String language) {
        Saves.language = language;
        prefs.putString(VAR_LANGUAGE, language);
        prefs.flush();
        // An empty string is logged as the default language.
        if (!language.equals(""))
            Logger.saves("setLanguage() : " + language);
        else
            Logger.saves("setLanguage() : " + "(default: en)");
    }

    public static void setLastLevel(int act, int lvl) {
        prefs.putInteger(VAR_LAST_ACT, act);
        prefs.putInteger(VAR_LAST_LEVEL, lvl);
        prefs.flush();
        Logger.saves("setLastLevel() : " + act + ";" + lvl);
    }

    public static void setMultiplayerToken(String multiplayerToken) {
        Saves.multiplayerToken = multiplayerToken;
        prefs.putString(VAR_MULTIPLAYER_TOKEN, multiplayerToken);
        prefs.flush();
        Logger.saves("setMultiplayerToken()");
    }

    public static void setRatingAllowed(boolean ratingAllowed) {
        Saves.ratingAllowed = ratingAllowed;
        // Stored inverted under noRating, matching the read in load().
        prefs.putBoolean(VAR_NO_RATING, !ratingAllowed);
        prefs.flush();
        Logger.saves("setRatingAllowed : " + ratingAllowed);
    }

    public static void setSkirmishWins(int difficulty, int wins) {
        skirmishWins[difficulty] = wins;
        prefs.putInteger(VAR_SKIRMISH_WINS + difficulty, wins);
        prefs.flush();
        Logger.saves("setSkirmishDifficulty() : " + difficulty + ";" + wins);
    }

    public static void setSound(boolean sound) {
        Saves.sound = sound;
        prefs.putBoolean(VAR_SOUND, sound);
        prefs.flush();
        Logger.saves("setSound() : " + sound);
    }

    /**
     * Migrates stored keys step by step. The cases have no break, so version 1 runs both steps,
     * and each step records its new version and flushes before the next.
     */
    private static void update(int version) {
        switch (version) {
            case 1:
                Logger.saves("update() : 1 >> 2");
                // Drops the old lvlN level keys for N from 0 to 49, then the old last key.
                for (int i = 0; i < 50; i++)
                    if (prefs.contains("lvl" + i))
                        prefs.remove("lvl" + i);

                if (prefs.contains("last"))
                    prefs.remove("last");

                // Moves each old skirmishN win count to the skirmishW key for the same difficulty.
                if (prefs.contains("skirmish0")) {
                    prefs.putInteger(VAR_SKIRMISH_WINS + "0", prefs.getInteger("skirmish0"));
                    prefs.remove("skirmish0");
                }
                if (prefs.contains("skirmish1")) {
                    prefs.putInteger(VAR_SKIRMISH_WINS + "1", prefs.getInteger("skirmish1"));
                    prefs.remove("skirmish1");
                }
                if (prefs.contains("skirmish2")) {
                    prefs.putInteger(VAR_SKIRMISH_WINS + "2", prefs.getInteger("skirmish2"));
                    prefs.remove("skirmish2");
                }

                prefs.putInteger(VAR_VERSION, 2);
                prefs.flush();
            case 2:
                Logger.saves("update() : 2 >> 3");
                // Level counts per act in the old layout. Every lv_ key within them is removed, so
                // level results from version 2 are discarded; act 1, for example, clears lv_1_0 to
                // lv_1_24.
                int[] l = new int[]{
                        15,
                        25,
                        20,
                        15
                };
                for (int act = 0; act < l.length; act++) {
                	for (int level = 0; level < l[act]; level++) {
                		String name = VAR_LEVEL + act + "_" + level;
                		if (prefs.contains(name)) {
                			prefs.remove(name);
                		}
                	}
                }

                prefs.putInteger(VAR_VERSION, 3);
                prefs.flush();
        }
    }

}
