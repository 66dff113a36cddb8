/*
 * Builds the bill request URL with URL-encoded subject and body, then returns the server's
 * response body as the bill text.
 */
package cn.pelmeno.billing;

import android.util.Log;

class BillFactory {
	private final static String HOST = "billing.example";
	private HTTP http;

	String create(String out_trade_no, String subject, String body,
			String total_fee) throws Exception {
		// out_trade_no and total_fee are appended without encoding, unlike subject and body.
		String url = "http://" + HOST + "/cpbilling/alipay/payparam"
				+ "?out_trade_no=" + out_trade_no + "&subject="
				+ http.encode(subject) + "&body=" + http.encode(body)
				+ "&total_fee=" + total_fee + "&sdk_version=" + Factory.SDK_VERSION;
		Log.v("BillFactory", url);
		return http.get(url);
	}

	void setHTTP(HTTP http) {
		this.http = http;
	}
}
