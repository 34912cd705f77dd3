package com.sg.cyvidex;

/**
 * The billing result as MainActivity takes it.
 */
public interface PayInterface {
	void onPayCanceled();

	void onPayFailure();

	void onPaySuccess();
}
