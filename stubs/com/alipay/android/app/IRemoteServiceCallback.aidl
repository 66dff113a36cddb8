// Stand-in for the callback through which the Alipay payment service (a billing service, not part
// of this project) asks the game to open its pay screen.
package com.alipay.android.app;

import android.os.Bundle;

interface IRemoteServiceCallback {
	void startActivity(String packageName, String className, int iCallingPid, in Bundle bundle);
}
