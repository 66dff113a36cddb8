/*
 * Stand-in for the Alipay payment service (a billing service, not part of this project): the
 * binder that the service hands to the game. It charges nothing. Pay answers unpaid unless a
 * test's own call has set it to pay; then it answers paid with a result that carries the bill,
 * signed with the private key whose public half the game's ResultChecker holds.
 */
package com.alipay.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class AlixPayService extends IAlixPay.Stub {
	public static final String PACKAGE = "com.alipay.android.app";
	public static final String PAY_ACTIVITY = "com.alipay.android.app.PayActivity";
	private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAJL70//WHFnyOY7gLwS4WsD9TmJVb+LtrC1KxjmSPZRMQO8TNR+yaMPYUT7AUkyEWVswqIblbB7Jeh/mikb2OkkWdBqkI9QJUE2zaSdLynwS/3NBHzHDS2dVMWrta8y5qhx844sD6G0hYloMh4ntWoy0IgJGCiJ6raKLYQ6bTewHAgMBAAECgYAC0oyrPfSMRmHphWf6HSGuuMDMMjjy2alW15lQYhUw06O+njJH6JYXAHp+J4Lm9+qBo0z9vG8J7yo5wvnXc2HXr+c+c2BK+8h1xjf2uYUpjtzkFXmQRIZR1fe2rvGQs7DwP5onTcsKV8MTiCdgGwtWeh2ABLQ/j748JqF1zFUjAQJBALzyZD73/jgccfqbvRP0KtnYv1Ptbj3CLWL3/d9repmKibPJsB0uZRWI85XyrQEUqWdGfh6eW5YILNDOpZzkiWECQQDHJSHtT9DhgwzF2vB73FsFZBkn1PWfZXKm20s7DUuroHUcnYui3oDUxch0mF/53r6VKeSmat7XJU6cuBnbXmZnAkEAq6svGWcIOsLda+yD5dU5+aPMcdyPBN2fjwPyTUPBqC8O3aKpuFmmzeIYLmzGcuzq3UJW5ErMu4vB7BVUsy+RAQJAQgxmvDaEqMa2Lcj3iZ0D8z3HuhY/gKY86GpDAUrflgSZ0uvNrC7vu6H9Ye5Hpq/htcc3NpqrXd/ZutC0grVEcQJALGb2KsdmItSWV9MetbaV07FaHJop1CQUi6VMVDQ2Lb5qOycnbqSwSD/k8DrKlp3Qpfi5hIzV1Rq7dhwijmIvrQ==";
	private final RemoteCallbackList<IRemoteServiceCallback> callbacks =
			new RemoteCallbackList<IRemoteServiceCallback>();
	private boolean pay;

	/** For a test's own call only: whether Pay pays. */
	public void setPay(boolean pay) {
		this.pay = pay;
	}

	public String Pay(String bill) throws RemoteException {
		// Asks the game to open the pay screen.
		for (int i = callbacks.beginBroadcast() - 1; i >= 0; i--) {
			callbacks.getBroadcastItem(i).startActivity(PACKAGE, PAY_ACTIVITY,
					Binder.getCallingPid(), new Bundle());
		}
		callbacks.finishBroadcast();
		if (!pay) {
			return "resultStatus={6001};memo={用户取消支付};result={}";
		}
		return "resultStatus={9000};memo={支付成功};result={" + bill + "&sign=\"" + sign(bill) + "\"}";
	}

	public void registerCallback(IRemoteServiceCallback callback) {
		callbacks.register(callback);
	}

	public void unregisterCallback(IRemoteServiceCallback callback) {
		callbacks.unregister(callback);
	}

	private static String sign(String content) throws RemoteException {
		try {
			Signature signer = Signature.getInstance("SHA256WithRSA");
			signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.DEFAULT))));
			signer.update(content.getBytes("utf-8"));
			return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new RemoteException(e.toString());
		}
	}
}
