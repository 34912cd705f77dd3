/*
 * Fixed Chinese UI texts; each constant holds one string, and get() returns it.
 */
package com.sg.cyvidex.gameLogic.game;

/**
 * 字符串资源.
 */
public enum GStrRes {
	teach7("点击补给可购买必杀和护盾\n按返回键暂停游戏\n点击任意处开始"),
	teach13("这里可以强化战机的部件\n选择部件后点击强化\n点击任意处继续"),
	getShield1("获得护盾X1");

	private final String text;

	GStrRes(String text) {
		this.text = text;
	}

	public String get() {
		return text;
	}
}
