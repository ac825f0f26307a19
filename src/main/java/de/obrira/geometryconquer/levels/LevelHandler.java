/*
 * Keeps the campaign levels in a static table indexed by act and then by level, filled once when
 * the class loads. The table supplies counts, names, rewards and levels to callers. Act names come
 * from the language lookup at load time. getActRewards pairs each reward shape with whether its
 * level has saved progress.
 */
package de.obrira.geometryconquer.levels;

import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;

public class LevelHandler {

	/**
	 * The outer index is the act (eight, in the order loadLevels fills them), and the inner index
	 * is the level within that act.
	 */
	private static Level[][] LEVELS;
	private static String[] STRING_ACT;


	static { loadLevels(); }

	public static int getActAmount() {
		return LEVELS.length;
	}

	public static String getActName(int act) {
		return STRING_ACT[act];
	}

	public static int getLevelAmount(int act) {
		return LEVELS[act].length;
	}

	public static int getLevelReward(int act, int level) {
		return LEVELS[act][level].SHAPE_REWARD;
	}

	/** Gibt für jedes Level-Shape, dessen Reward freigeschaltet werden kann zurück,
	 * ob es schon freigeschaltet ist (0: noch nicht freigeschaltet, 1: schon freigeschaltet)
	 * oder {@code null}, falls es kein Reward-Shape in diesem Akt gibt
	 * [Shape][locked/unlocked]
	 * */
	public static int[][] getActRewards(int act) {
		int nActiveShapes = 0;
		for (Level l : LEVELS[act])
			if (l.SHAPE_REWARD != -1)
				nActiveShapes++;
		if (nActiveShapes == 0)
			return null;
		int[][] ret = new int[nActiveShapes][2];
		for (int i = 0, shapeIndex = 0; i < LEVELS[act].length; i++)
			if (LEVELS[act][i].SHAPE_REWARD != -1) {
				ret[shapeIndex][0] = LEVELS[act][i].SHAPE_REWARD;
				// A saved progress other than -1 counts as unlocked. For example, levels with
				// rewards 3, -1 and 5 give the rows [3,x] and [5,y].
				ret[shapeIndex++][1] = Saves.getLevelProgress(act,i) != -1 ? 1 : 0;
			}
		return ret;
	}

	public static Level getLevel(int act, int level) {
		return LEVELS[act][level];
	}

	public static void loadLevels() {
		Logger.debug("LevelHandler.loadLevels()");
		// Calling this again replaces both arrays, so the act names are read again in the current
		// language.
		LEVELS = new Level[8][];
		LEVELS[0] = new Act0StartingPoint().getLevels();
		LEVELS[1] = new Act1Distribution().getLevels();
		LEVELS[2] = new Act2Fortress().getLevels();
		LEVELS[3] = new Act3Isolation().getLevels();
		LEVELS[4] = new Act4Fun().getAllLevels();
		LEVELS[5] = new Act5Airforce().getLevels();
		LEVELS[6] = new Act6Darkness().createLevels();
		LEVELS[7] = new Act7Empire().getLevels();

		STRING_ACT = new String[] {
				Language.get("campaign.act0"),
				Language.get("campaign.act1"),
				Language.get("campaign.act2"),
				Language.get("campaign.act3"),
				Language.get("campaign.act4"),
				Language.get("campaign.act5"),
				Language.get("campaign.act6"),
				Language.get("campaign.act7")
		};
	}
}
