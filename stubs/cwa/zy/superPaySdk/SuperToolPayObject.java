/*
 * Stand-in for the SMS billing SDK's pay request (the SDK is a billing service, not part of this
 * project): it only holds what the game asks to charge.
 */
package cwa.zy.superPaySdk;

import android.app.Activity;

public class SuperToolPayObject {
	public final String gameId;
	public final String subject;
	public final String body;
	public final String billingId;
	public final int money;
	public final boolean zhengban;

	public SuperToolPayObject(Activity activity, String gameId, String subject, String body,
			String billingId, int money, boolean zhengban) {
		this.gameId = gameId;
		this.subject = subject;
		this.body = body;
		this.billingId = billingId;
		this.money = money;
		this.zhengban = zhengban;
	}
}
