package com.snowfish.cn.ganga.offline.helper;

/**
 * Stand-in for the billing SDK's exit callback (no registry serves the SDK).
 */
public interface SFGameExitListener {
	void onGameExit(boolean exit);
}
