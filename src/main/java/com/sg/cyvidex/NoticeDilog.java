package com.sg.cyvidex;

import android.widget.Toast;

import com.dataeye.DCAgent;
import com.sg.cyvidex.gameLogic.scene.DialogIntereface;

/**
 * 提示: the text and length of MainActivity's next toast, and purchase events for the analytics SDK.
 */
public class NoticeDilog implements DialogIntereface {
	public static String toastInfo = "";
	public static int time = Toast.LENGTH_SHORT;

	@Override
	public void getEventCount(String name) {
		DCAgent.onEvent(name);
	}
}
