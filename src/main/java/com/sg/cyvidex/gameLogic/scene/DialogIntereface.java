package com.sg.cyvidex.gameLogic.scene;

/**
 * 自定义的弹出框.
 */
public interface DialogIntereface {
	/** Reports the named purchase event. */
	void getEventCount(String name);
}
