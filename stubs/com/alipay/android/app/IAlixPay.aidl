// Stand-in for the interface of the Alipay payment service (a billing service, not part of this
// project), as the game's billing library calls it.
package com.alipay.android.app;

import com.alipay.android.app.IRemoteServiceCallback;

interface IAlixPay {
	String Pay(String bill);

	void registerCallback(IRemoteServiceCallback callback);

	void unregisterCallback(IRemoteServiceCallback callback);
}
