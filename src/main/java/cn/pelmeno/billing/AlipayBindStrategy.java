/*
 * Offers to install the Alipay service package bundled in the assets, asking first through the
 * SelectPresenter's confirm dialog. A confirm copies the asset into the external cache directory,
 * opens it for reading by everyone and starts the package installer on it. setSelectPresenter must
 * run before get, because get calls the presenter without a null check.
 */
package cn.pelmeno.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.zhanyao.superpay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the Alipay payment service package that the game bundles as an asset.
 */
class AlipayBindStrategy implements AlipayGetStrategy {
	/**
	 * One name serves both as the asset to read and as the file name of the copy, so the copy
	 * keeps the .apk suffix.
	 */
	static final String ALIPAY_ASSET = "alipay.apk";
	private final Context context;
	private SelectPresenter selectPresenter;

	AlipayBindStrategy(Context context) {
		this.context = context;
	}

	public void get() {
		selectPresenter.confirm(R.string.install_alipay_title, R.string.install_alipay,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						install();
					}
				});
	}

	// Copies the package where the installer can read it, then starts the installer.
	private void install() {
		File apk = new File(context.getExternalCacheDir(), ALIPAY_ASSET);
		try {
			InputStream in = context.getAssets().open(ALIPAY_ASSET);
			OutputStream out = new FileOutputStream(apk);
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1 at the end of the asset.
			for (int len; (len = in.read(buffer)) != -1;) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			Log.e("AlipayBindStrategy", "copy " + ALIPAY_ASSET, e);
			// After a failed copy the method logs and returns, so no installer starts and the
			// caller of get hears nothing more.
			return;
		}
		// The cache copy belongs to this app, so setReadable(true, false) grants read to every
		// user; that lets the installer, which is another app, open it.
		apk.setReadable(true, false);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A file: Uri with the package-archive MIME type makes ACTION_VIEW resolve to the package
		// installer.
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	void setSelectPresenter(SelectPresenter selectPresenter) {
		this.selectPresenter = selectPresenter;
	}
}
