/*
 * Shows a non-cancelable dialog with a title, a message and a Cancel button that only closes it.
 * An OK button is added only when a listener is given, so passing null yields a notice that can
 * only be closed with Cancel.
 */
package cn.pelmeno.billing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.zhanyao.superpay.R;

class SelectPresenter {
	private Context context;

	SelectPresenter(Context context) {
		this.context = context;
	}

	void confirm(int title, int text, DialogInterface.OnClickListener positiveButtonListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
				.setMessage(text)
				.setNegativeButton(R.string.cancel, null).setCancelable(false);
		if (positiveButtonListener != null) {
			builder.setPositiveButton(R.string.ok, positiveButtonListener);
		}
		builder.show();
	}
}
