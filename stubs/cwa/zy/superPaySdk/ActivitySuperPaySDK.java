/*
 * Stand-in for the SMS billing SDK (a billing service, not part of this project). It sends no SMS
 * and charges nothing: every request is answered unpaid, unless a test's own call has set paid.
 */
package cwa.zy.superPaySdk;

import android.app.Activity;

public class ActivitySuperPaySDK {
	/** What a test has set the next answers to; unpaid unless a test sets it. */
	public static boolean paid = false;
	/** The last request and the number it was to be sent to. */
	public static SuperToolPayObject lastPayObject;
	public static String lastNumber;

	public static void superPay(Activity activity, SuperToolPayObject payObject,
			boolean showDialog, String number) {
		lastPayObject = payObject;
		lastNumber = number;
		((SuperToolCallbackInterface) activity)
				.suterToolPayCallback(new SuperToolPayResultObject(paid));
	}
}
