package com.sg.cyvidex.gameLogic.game;

/**
 * 强化数据: the level (0-5) of each of the six plane parts.
 */
public class GUpgradeData {
	public static final int MAX_LEVEL = 5;
	/** The price of an upgrade from level 0-4 */
	private static final int[] PRICE = { 2000, 5000, 10000, 20000, 40000 };

	public static GUpgradeData[] data = new GUpgradeData[6];
	static {
		for (int i = 0; i < data.length; i++)
			data[i] = new GUpgradeData(0);
	}

	private int level;

	public GUpgradeData(int level) {
		this.level = level;
	}

	public static GUpgradeData getData(int id) {
		return data[id];
	}

	public int getLevel() {
		return level;
	}

	public int getPrice(int level) {
		return PRICE[level];
	}

	public void levelUp() {
		if (level < MAX_LEVEL)
			level++;
	}

	public void levelMax() {
		level = MAX_LEVEL;
	}
}
