/*
 * Stand-in for the SMS billing SDK's pay result (the SDK is a billing service, not part of this
 * project).
 */
package cwa.zy.superPaySdk;

public class SuperToolPayResultObject {
	private final boolean success;

	public SuperToolPayResultObject(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
