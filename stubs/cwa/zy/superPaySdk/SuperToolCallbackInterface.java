/*
 * Stand-in for the SMS billing SDK's callback interface (the SDK is a billing service, not part of
 * this project).
 */
package cwa.zy.superPaySdk;

public interface SuperToolCallbackInterface {
	void suterToolPayCallback(SuperToolPayResultObject result);
}
