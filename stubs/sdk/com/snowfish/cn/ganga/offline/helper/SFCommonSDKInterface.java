package com.snowfish.cn.ganga.offline.helper;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing SDK (no registry serves it): every payment answers unpaid, unless a
 * test's own call to answerPaid says otherwise; leaving is always confirmed.
 */
public class SFCommonSDKInterface {
	private static final String TAG = "SFCommonSDKInterface";
	private static boolean paid = false;

	/** For tests only: how the next payments answer. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void onInit(Activity activity) {
		Log.i(TAG, "init");
	}

	public static boolean isMusicEnabled(Activity activity) {
		return true;
	}

	public static void pay(Activity activity, String payCode, SFIPayResultListener listener) {
		Log.i(TAG, "pay " + payCode + (paid ? ": paid" : ": unpaid"));
		if (paid)
			listener.onSuccess(payCode);
		else
			listener.onFailed(payCode);
	}

	public static void onExit(Activity activity, SFGameExitListener listener) {
		listener.onGameExit(true);
	}
}
