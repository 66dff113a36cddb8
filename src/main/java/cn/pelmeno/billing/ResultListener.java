/*
 * Callback for payment outcomes; the FAIL_ constants mark local failures, and Alipay's setResult
 * also passes the service's own numeric resultStatus as the code.
 */
package cn.pelmeno.billing;

public interface ResultListener {
	int FAIL_THREAD = 500;
	int FAIL_REMOTE_CALL = 403;
	int FAIL_ALIPAY_CHECK_SIGH = 404;
	int FAIL_ALIPAY_RETURN_FORMAT_WRONG = 402;
	int FAIL_ALIPAY_GENERATE_BILL = 401;
	int FAIL_ALIPAY_SERVICE_NOT_EXIST = 400;

	void success(String result);

	void fail(int code, String result);
}
