package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's payment report (no registry serves it): logs the payment.
 */
public class DCVirtualCurrency {
	public static void paymentSuccess(String orderId, String iapId, float amount, String currency, String payType) {
		Log.i(DCAgent.TAG, "payment " + orderId + " " + amount + " " + currency + " " + payType);
	}
}
