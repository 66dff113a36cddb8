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

	boolean check() {
		Intent intent = new Intent(IAlixPay.class.getName()).setPackage(ALIPAY_PACKAGE);
		if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
			return true;
		}
		alipayGetStrategy.get();
		return false;
	}
}
