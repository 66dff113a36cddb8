/*
 * Public entry to the billing package: it builds the Factory, creates trade numbers and starts
 * Alipay payments. alipay first asks the service finder whether the Alipay service exists and
 * fails the listener at once when it does not. Otherwise it creates a fresh Alipay and a trade
 * number and starts the asynchronous payment. Both channel lookups return alipay whatever their
 * input.
 */
package cn.pelmeno.billing;

import android.content.Context;
import android.os.RemoteException;
import android.zhanyao.superpay.R;

import java.util.Random;

public class Specification {
	public enum Channel {
		CM, alipay
	}
	
	static private Random RANDOM = new Random();
	
	private Factory factory;

	public Specification(Context context) {
		this.factory = new Factory(context);
	}
	
	public Factory getFactory() {
		return factory;
	}

	static Channel getChannel(String simOperator) {
		return Channel.alipay;
	}

	private static boolean isCMSim(String simOperator) {
		return "46000".equals(simOperator) || "46002".equals(simOperator)
				|| "46007".equals(simOperator) || "46015".equals(simOperator);
	}

	private static boolean hasNoSim(String simOperator) {
		return simOperator == null || "".equals(simOperator);
	}

	public Channel getChannel() {
		return Channel.alipay;
	}

	/**
	 * Example: cp "04" and product "01" give "0401" followed by 56 random characters, 60 in all.
	 */
	public static String createOut_trade_no(String cp, String product) {
		return new StringBuilder(cp).append(product).append(random(56)).toString();
	}

	/**
	 * Appends absolute values of random longs until at least range characters exist, then cuts the
	 * text to exactly range.
	 */
	private static String random(int range) {
		StringBuilder result=new StringBuilder();
		while (result.length()<range) {
			result.append(Math.abs(RANDOM.nextLong()));
		}
		return result.substring(0, range);
	}

	public void alipay(String cpid, String productid, String subject, String body,
			String total_fee, ResultListener resultListener) throws RemoteException, InterruptedException {
		if(!factory.getAlipayServiceFinder().check()){
			resultListener.fail(ResultListener.FAIL_ALIPAY_SERVICE_NOT_EXIST, factory.getContext().getString(R.string.alipay_service_not_exist));
		}else{
			Alipay alipay=factory.getAlipay();
			String out_trade_no=createOut_trade_no(cpid, productid);
			// The returned boolean is ignored; the outcome reaches resultListener from Alipay's
			// threads.
			alipay.pay(out_trade_no, subject, body, total_fee, resultListener);
		}
	}
}
