/*
 * Runs one Alipay payment across two background threads. One fetches the bill text from
 * BillFactory, while the other binds to the Alipay service, waits on lock until onServiceConnected
 * sets alixPay, registers the callback, joins the bill thread and calls Pay. The reply is checked
 * with ResultChecker and then parsed by setResult into success or fail on the ResultListener. The
 * paying flag refuses a second pay call until the first one has finished with a bill.
 */
package cn.pelmeno.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.zhanyao.superpay.R;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Alipay {
	private BillFactory billFactory;
	/**
	 * The same object is the monitor and the notify target linking onServiceConnected to the
	 * thread waiting in pay.
	 */
	private Integer lock = 0;
	private IAlixPay alixPay;
	private final ServiceConnection sc = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			synchronized (lock) {
				alixPay = IAlixPay.Stub.asInterface(service);
				lock.notify();
			}
		}

		public void onServiceDisconnected(ComponentName name) {
			alixPay = null;
		}
	};

	private boolean paying;
	private Context context;
	private String bill;

	Alipay(Context context) {
		this.context = context;
	}

	boolean pay(final String out_trade_no, final String subject,
			final String body, final String total_fee,
			final ResultListener listener) throws RemoteException,
			InterruptedException {
		// Returns false without contacting anything while a payment runs; paying is cleared only
		// after Pay returns.
		if (paying) {
			return false;
		}
		paying = true;
		final Thread netThread = new Thread(new Runnable() {
			public void run() {
				try {
					bill = billFactory
							.create(out_trade_no, subject, body, total_fee);
				} catch (Exception e) {
					// On failure bill stays null, so the second thread skips Pay and reports
					// nothing further.
					listener.fail(
							ResultListener.FAIL_ALIPAY_GENERATE_BILL, e.toString());
				}
			}
		});
		netThread.start();
		// Binding is skipped when a service interface is already held.
		if (alixPay == null) {
			context.bindService(AlipayServiceFinder.serviceIntent(), sc,
					Context.BIND_AUTO_CREATE);
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					synchronized (lock) {
						// Checking for null inside the synchronized block avoids waiting forever
						// when the service connected before this thread took the lock.
						if (alixPay == null) {
							lock.wait();
						}
					}
					alixPay.registerCallback(mCallback);

					if (netThread.isAlive()) {
						// The join ensures the network thread has written bill before it is read.
						netThread.join();
					}
					if (bill != null) {
						String payResult = alixPay.Pay(bill);
						Log.d("Alipay", "After Pay: " + payResult);

						// State is reset and the service unbound before the result is checked, so
						// a new pay can start while the listener is still being called.
						paying = false;
						bill = null;
						alixPay.unregisterCallback(mCallback);
						context.unbindService(sc);
						ResultChecker resultChecker = new ResultChecker(
								payResult);
						// A checkSign value of 1 is reported as a signature failure; any other
						// value goes on to parse the result.
						if (resultChecker.checkSign() == 1) {
							listener.fail(
									ResultListener.FAIL_ALIPAY_CHECK_SIGH, context.getString(R.string.check_sign_failed));
						} else {
							setResult(payResult, listener);
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					listener.fail(ResultListener.FAIL_THREAD,
							e.toString());
				} catch (RemoteException e) {
					e.printStackTrace();
					listener.fail(
							ResultListener.FAIL_REMOTE_CALL, e.toString());
				} catch (Exception e) {
					e.printStackTrace();
					listener.fail(
							ResultListener.FAIL_REMOTE_CALL, e.toString());
				}
			}
		}).start();
		return true;
	}

	void setResult(String result, ResultListener listener) {
		Log.v("Alipay", result);
		// Example: "resultStatus={9000};memo={ok};result={x}" gives status 9000 and memo ok and
		// calls success; status 6001 would call fail(6001, memo). A non-numeric status makes
		// parseInt throw NumberFormatException.
		Pattern p = Pattern
				.compile("resultStatus=\\{(.+?)\\};memo=\\{(.*?)\\};result=\\{(.*?)\\}");
		Matcher m = p.matcher(result);
		if (m.find()) {
			String status = m.group(1);
			String memo = m.group(2);
			Log.v("Alipay", status + memo);
			if ("9000".equals(status)) {
				listener.success(memo);
			} else {
				listener.fail(Integer.parseInt(status),
						memo);
			}
		} else {
			listener.fail(ResultListener.FAIL_ALIPAY_RETURN_FORMAT_WRONG, context.getString(R.string.return_format_wrong));
		}
	}

	void setBillFactory(BillFactory billFactory) {
		this.billFactory = billFactory;
	}

	/**
	 * The service calls startActivity on this stub to open one of its own activities; the calling
	 * pid is added to the extras, and a bundle is created when none was sent.
	 */
	private IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {
		public void startActivity(String packageName, String className,
				int iCallingPid, Bundle bundle) throws RemoteException {
			Intent intent = new Intent(Intent.ACTION_MAIN, null);
			if (bundle == null) {
				bundle = new Bundle();
			}
			try {
				bundle.putInt("CallingPid", iCallingPid);
				intent.putExtras(bundle);
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent.setClassName(packageName, className);
			context.startActivity(intent);
		}
	};
}
