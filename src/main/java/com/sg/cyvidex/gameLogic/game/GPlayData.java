/*
 * Keeps the player's counters and tutorial flags as static state. These start from NEW_RECORD;
 * GRecord overwrites them when it reads a slot and saves them when it writes one. The level tables
 * map an upgrade level straight to a stat by index, so valid levels are 0 to 6.
 */
package com.sg.cyvidex.gameLogic.game;

/**
 * 玩家数据: crystals, bombs, shields, lives and the tutorial steps taught; GRecord saves them.
 */
public class GPlayData {
	/** A new record's crystals, bombs, shields and lives */
	public static final int[] NEW_RECORD = { 3000, 3, 3, 3 };
	// The upgrade screen's stats, by level 0-6
	private static final int[] CRYSTAL_RATE = { 0, 5, 10, 15, 20, 25, 30 };
	/**
	 * For example, level 3 gives 2 wings with wing power 30.
	 */
	private static final int[] WING_NUM = { 0, 1, 1, 2, 2, 3, 3 };
	private static final int[] WING_POWER = { 0, 10, 20, 30, 40, 50, 60 };
	private static final int[] START_LEVEL = { 0, 1, 1, 2, 2, 3, 3 };
	private static final int[] POWER = { 0, 10, 20, 30, 40, 50, 60 };

	private static int crystal = NEW_RECORD[0];
	private static int bomb = NEW_RECORD[1];
	private static int shield = NEW_RECORD[2];
	private static int life = NEW_RECORD[3];
	/** Tutorial steps taught, by step. */
	public static final boolean[] isTeached = new boolean[13];

	public static int getCrystal() {
		return crystal;
	}

	public static void setCrystal(int crystal) {
		GPlayData.crystal = crystal;
	}

	public static void addCrystal(int num) {
		// Neither this method nor reduceCrystal bounds the result.
		crystal += num;
	}

	public static void reduceCrystal(int num) {
		crystal -= num;
	}

	public static int getBomb() {
		return bomb;
	}

	public static void setBomb(int bomb) {
		GPlayData.bomb = bomb;
	}

	public static int getShield() {
		return shield;
	}

	public static void setShield(int shield) {
		GPlayData.shield = shield;
	}

	public static void addShield() {
		shield++;
	}

	public static int getLife() {
		return life;
	}

	public static void setLife(int life) {
		GPlayData.life = life;
	}

	public static boolean getIsTeached(int step) {
		// step must be 0-12, the length of isTeached.
		return isTeached[step];
	}

	public static void setIsTeached(int step, boolean teached) {
		isTeached[step] = teached;
	}

	public static int getCrystalRate(int level) {
		// A level outside 0-6 throws ArrayIndexOutOfBoundsException, and the same holds for the
		// other tables.
		return CRYSTAL_RATE[level];
	}

	public static int getWingNum(int level) {
		return WING_NUM[level];
	}

	public static int getWingPower(int level) {
		return WING_POWER[level];
	}

	public static int getStartLevel(int level) {
		return START_LEVEL[level];
	}

	public static int getPower(int level) {
		return POWER[level];
	}
}
