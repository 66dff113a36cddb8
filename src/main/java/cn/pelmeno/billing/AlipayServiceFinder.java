/*
 * Decides whether the Alipay payment service is installed by asking the package manager for
 * services that match serviceIntent. When none match, it calls the get strategy to offer the
 * service and returns false, so the caller stops the payment. The strategy must be set before
 * check runs.
 */
package cn.pelmeno.billing;

import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.IAlixPay;

/**
 * Finds the Alipay payment service; when it is missing, its strategy offers a way to get it.
 */
class AlipayServiceFinder {
	static final String ALIPAY_PACKAGE = "com.alipay.android.app";
	private final Context context;
	private AlipayGetStrategy alipayGetStrategy;

	AlipayServiceFinder(Context context) {
		this.context = context;
	}

	void setAlipayGetStretegy(AlipayGetStrategy alipayGetStrategy) {
		this.alipayGetStrategy = alipayGetStrategy;
	}

	AlipayGetStrategy getAlipayGetStretegy() {
		return alipayGetStrategy;
	}

	/** The explicit intent of the Alipay payment service: its action, in its package. */
	static Intent serviceIntent() {
		return new Intent(IAlixPay.class.getName()).setPackage(ALIPAY_PACKAGE);
	}

	boolean check() {
		// Flag 0 asks for no extra resolve details. A non-empty list means some installed service
		// in that package handles the action.
		if (!context.getPackageManager().queryIntentServices(serviceIntent(), 0).isEmpty()) {
			return true;
		}
		alipayGetStrategy.get();
		return false;
	}
}
