package cn.pelmeno.billing;

public interface ResultListener {
	static final int FAIL_THREAD = 500;
	static final int FAIL_REMOTE_CALL = 403;
	static final int FAIL_ALIPAY_CHECK_SIGH = 404;
	static final int FAIL_ALIPAY_RETURN_FORMAT_WRONG = 402;
	static final int FAIL_ALIPAY_GENERATE_BILL = 401;
	static final int FAIL_ALIPAY_SERVICE_NOT_EXIST = 400;

	public abstract void success(String result);

	public abstract void fail(int code, String result);
}
