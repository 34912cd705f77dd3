package com.sg.cyvidex.core.util;

import com.sg.cyvidex.MainActivity;
import com.sg.cyvidex.gameLogic.game.GPlayData;

/**
 * 计费: the game's side of paying. Items are granted only from the billing SDK's success callback
 * (MainActivity.sendSuccess).
 */
public class GMessage {
	/** The item being sold. */
	public static int payIndex;
	public static boolean[] isBuyed = new boolean[20];
	/** true: the upgrade screen shows its own pay panel first. */
	public static boolean isShowPay = true;

	/** Asks MainActivity to sell item index. */
	public static void send(int index) {
		MainActivity.sendMessage(index);
	}

	/** The player confirmed sending: payIndex goes to the billing SDK through MainActivity. */
	public static void sendSuccess() {
		MainActivity.parambuyint2 = payIndex;
		MainActivity.tempID = MainActivity.m_paycodelist[payIndex];
		MainActivity.PayHandlerFun();
	}

	public static void sendFail() {
		MainActivity.sendFail();
	}

	/** Item 0: opens the advanced features and grants what BUY_INFO[0] lists. */
	public static void getOpenRankSuccess() {
		isBuyed[0] = true;
		GPlayData.setBomb(GPlayData.getBomb() + 1);
		GPlayData.setShield(GPlayData.getShield() + 1);
		GPlayData.addCrystal(1000);
	}
}
