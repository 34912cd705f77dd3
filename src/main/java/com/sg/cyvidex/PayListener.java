/*
 * Handles pay results. Cancel and failure both store the purchase index in GMessage.payIndex and
 * report failure; success reports to MainActivity, then records the payment amount in RMB.
 */
package com.sg.cyvidex;

import com.dataeye.DCVirtualCurrency;
import com.sg.cyvidex.core.util.GMessage;
import com.snowfish.cn.ganga.offline.helper.SFIPayResultListener;

public class PayListener extends SFIPayResultListener{
	/**
	 * 买道具的rmb的数量
	 */
	static float buy_piece;
	
	@Override
	public void onCanceled(String msg) {
		GMessage.payIndex = MainActivity.parambuyint2;
		MainActivity.me.onPayFailure();
	}

	@Override
	public void onFailed(String msg) {
		GMessage.payIndex = MainActivity.parambuyint2;
		MainActivity.me.onPayFailure();
	}

	@Override
	public void onSuccess(String msg) {
		MainActivity.me.onPaySuccess();
		// The purchase index is turned into a string to serve as the payment id, and buy_piece is
		// the amount.
		DCVirtualCurrency.paymentSuccess(""+MainActivity.parambuyint2, null, buy_piece, "RMB", "雪鲤鱼");
	}
}
