package com.snowfish.cn.ganga.offline.helper;

/**
 * Stand-in for the billing SDK's pay result callback (no registry serves the SDK).
 */
public abstract class SFIPayResultListener {
	public abstract void onCanceled(String msg);

	public abstract void onFailed(String msg);

	public abstract void onSuccess(String msg);
}
