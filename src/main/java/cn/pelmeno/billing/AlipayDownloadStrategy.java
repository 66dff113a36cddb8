/*
 * Strategy for obtaining the Alipay service by download: it asks the user in a confirm dialog and,
 * on OK, opens the download page in a browser through HTTP.open. setHTTP and setSelectPresenter
 * must both be called before get.
 */
package cn.pelmeno.billing;

import android.content.DialogInterface;
import android.zhanyao.superpay.R;

class AlipayDownloadStrategy implements AlipayGetStrategy {

	private HTTP http;
	private SelectPresenter selectPresenter;

	public void get() {
		selectPresenter.confirm(R.string.need_download_alipay_title,
				R.string.need_download_alipay,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						http.open(HTTP.ALIPAY_DOWNLOAD);
					}
				});
	}

	void setHTTP(HTTP http) {
		this.http = http;
	}

	void setSelectPresenter(SelectPresenter selectPresenter) {
		this.selectPresenter = selectPresenter;
	}
}
