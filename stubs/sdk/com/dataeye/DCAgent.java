package com.dataeye;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK (no registry serves it): logs what it is told.
 */
public class DCAgent {
	static final String TAG = "DCAgent";

	public static void setReportMode(int mode) {
		Log.i(TAG, "report mode " + mode);
	}

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "debug " + debug);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume");
	}

	public static void onKillProcessOrExit() {
		Log.i(TAG, "exit");
	}

	public static void onEvent(String name) {
		Log.i(TAG, "event " + name);
	}
}
