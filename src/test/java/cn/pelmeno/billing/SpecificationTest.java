/*
 * Drives game.specification.alipay end to end against the AlixPayService stub and a local
 * BillingServer. The JVM's HTTP proxy properties route the game's requests to that server.
 * installService registers the service with the shadow package manager and maps its bind intent to
 * a binder, and pay waits on the ResultListener. The tests cover a paid and a cancelled payment,
 * bad signatures and formats, an empty subject, both missing-service paths (install the bundled
 * package, or download), and the pay screen opened through the service callback.
 */
package cn.pelmeno.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;
import android.zhanyao.superpay.AvengerActivity;
import android.zhanyao.superpay.R;

import com.alipay.android.app.AlixPayService;
import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

import cpbilling.BillingServer;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import android.zhanyao.superpay.J2meTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(J2meTestRunner.class)
public class SpecificationTest {
	/**
	 * The component that installService registers; its package is the one AlipayServiceFinder's
	 * intent names.
	 */
	private static final ComponentName SERVICE =
			new ComponentName(AlixPayService.PACKAGE, AlixPayService.PACKAGE + ".MobileSecurePayService");
	private AvengerActivity game;
	private BillingServer billingServer;

	/**
	 * Records the listener's single answer. A success is stored as 9000, the resultStatus of a
	 * paid answer, so every outcome compares as a code, and the latch lets pay wait for it.
	 */
	static class Result implements ResultListener {
		final CountDownLatch done = new CountDownLatch(1);
		int code;
		String text;

		public void success(String result) {
			code = 9000;
			text = result;
			done.countDown();
		}

		public void fail(int code, String result) {
			this.code = code;
			text = result;
			done.countDown();
		}
	}

	@Before
	public void startGameAndBillingServer() throws Exception {
		game = Robolectric.buildActivity(AvengerActivity.class).setup().get();
		billingServer = new BillingServer();
		// Only the proxy changes, not the game's host names, so every plain HTTP request in the
		// JVM reaches the local server. The After method clears both properties so later tests see
		// no stale port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(billingServer.getPort()));
	}

	@After
	public void stopBillingServer() {
		billingServer.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	// The host's part: the service is installed and answers with this binder.
	private void installService(IBinder binder) {
		// A service entry plus an intent filter for IAlixPay's action make queryIntentServices
		// non-empty, so AlipayServiceFinder.check passes. The last call makes bindService on that
		// exact intent connect to binder.
		shadowOf(game.getPackageManager()).addServiceIfNotPresent(SERVICE);
		shadowOf(game.getPackageManager()).addIntentFilterForService(SERVICE,
				new IntentFilter(IAlixPay.class.getName()));
		shadowOf(game.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				AlipayServiceFinder.serviceIntent(), SERVICE, binder);
	}

	private Result pay(int item, String subject) throws Exception {
		Result result = new Result();
		// Charges the item's billingId, body and total_fee under gameId "04", but with the subject
		// given by the caller, so a test can pass an empty one.
		game.specification.alipay("04", game.billingId[item], subject, game.body[item],
				game.total_fee[item], result);
		// The host connects the service (on the main looper) in every case, as Android does.
		int tries = 0;
		// Each round runs the main looper, where service connections and callbacks are delivered,
		// then waits up to 20 ms for the answer. After 500 rounds, about 10 s, the loop gives up.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (!result.done.await(20, TimeUnit.MILLISECONDS) && ++tries < 500);
		// Fails the test when no answer arrived within the rounds.
		assertEquals(0, result.done.getCount());
		return result;
	}

	private static IAlixPay.Stub answering(final String answer) {
		return new IAlixPay.Stub() {
			public String Pay(String bill) {
				return answer;
			}

			public void registerCallback(IRemoteServiceCallback callback) {
			}

			public void unregisterCallback(IRemoteServiceCallback callback) {
			}
		};
	}

	@Test
	public void payWithTheServiceInstalled() throws Exception {
		AlixPayService service = new AlixPayService();
		installService(service);
		service.setPay(true);
		Result paid = pay(3, game.subject[3]);
		assertEquals(9000, paid.code);
		assertEquals("支付成功", paid.text);
		String query = billingServer.lastQuery;
		// For item 3 the query must be out_trade_no=0404 followed by exactly 56 digits, then the
		// URL-encoded subject and body, total_fee=4.00 and sdk_version=1.2, in that order.
		assertTrue(query, query.matches("out_trade_no=0404\\d{56}" + Pattern.quote("&subject="
				+ URLEncoder.encode(game.subject[3], "utf-8") + "&body=" + URLEncoder.encode(game.body[3], "utf-8")
				+ "&total_fee=4.00&sdk_version=1.2")));

		// The same service, now unpaid, answers 6001, and its memo becomes the text.
		service.setPay(false);
		Result unpaid = pay(1, game.subject[1]);
		assertEquals(6001, unpaid.code);
		assertEquals("用户取消支付", unpaid.text);
	}

	@Test
	public void badAnswersFail() throws Exception {
		// A well-formed paid answer whose signature does not verify gives the check-sign failure
		// code and message.
		installService(answering("resultStatus={9000};memo={};result={out_trade_no=\"1\"&sign=\"AAAA\"}"));
		Result badSign = pay(1, game.subject[1]);
		assertEquals(ResultListener.FAIL_ALIPAY_CHECK_SIGH, badSign.code);
		assertEquals(game.getString(R.string.check_sign_failed), badSign.text);

		// The new binder answers for the same intent; a reply with no result part is reported as a
		// format failure.
		installService(answering("no result"));
		Result badFormat = pay(1, game.subject[1]);
		assertEquals(ResultListener.FAIL_ALIPAY_RETURN_FORMAT_WRONG, badFormat.code);
		assertEquals(game.getString(R.string.return_format_wrong), badFormat.text);

		// An empty subject ends in the bill-generation failure.
		assertEquals(ResultListener.FAIL_ALIPAY_GENERATE_BILL, pay(1, "").code);
	}

	private void clickOk(int title) {
		// Checks the title of the latest dialog, presses its OK button, then runs the looper so
		// the click's work happens before the caller asserts.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(title), shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void serviceMissingInstallsTheBundledPackage() throws Exception {
		Result missing = new Result();
		// No service is installed, so the answer arrives at once without waiting. The bind
		// strategy leaves the install dialog showing.
		game.specification.alipay("04", "01", game.subject[0], game.body[0], game.total_fee[0], missing);
		assertEquals(ResultListener.FAIL_ALIPAY_SERVICE_NOT_EXIST, missing.code);
		assertEquals(game.getString(R.string.alipay_service_not_exist), missing.text);

		clickOk(R.string.install_alipay_title);
		Intent installer = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		InputStream bundled = game.getAssets().open("alipay.apk");
		// The installer's data is a file Uri. Its file must equal the asset byte for byte, which
		// shows the whole copy reached the disk before the installer started.
		assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(new File(installer.getData().getPath()).toPath()));
	}

	@Test
	public void downloadInstead() throws Exception {
		game.specification.alipay("04", "01", game.subject[0], game.body[0], game.total_fee[0], new Result());
		// Bind install is the factory's default.
		assertTrue(game.specification.getFactory().isBindInstall());
		// With bind install off, the next missing-service answer shows the download dialog, and
		// its OK opens HTTP.ALIPAY_DOWNLOAD instead of installing.
		game.specification.getFactory().setBindInstall(false);
		assertFalse(game.specification.getFactory().isBindInstall());

		Result missing = new Result();
		game.specification.alipay("04", "01", game.subject[0], game.body[0], game.total_fee[0], missing);
		assertEquals(ResultListener.FAIL_ALIPAY_SERVICE_NOT_EXIST, missing.code);
		assertEquals(game.getString(R.string.need_download_alipay),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		clickOk(R.string.need_download_alipay_title);
		Intent download = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(HTTP.ALIPAY_DOWNLOAD, download.getDataString());
	}

	@Test
	public void payScreenOpensThroughTheCallback() throws Exception {
		installService(new AlixPayService());
		// Pay broadcasts to the registered callback, and the game starts the named activity with
		// ACTION_MAIN. The caller's pid travels as the CallingPid extra; here it is the test's own
		// pid, because the binder is called in-process.
		pay(1, game.subject[1]);
		Intent payScreen = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, payScreen.getAction());
		assertEquals(new ComponentName(AlixPayService.PACKAGE, AlixPayService.PAY_ACTIVITY), payScreen.getComponent());
		assertEquals(android.os.Process.myPid(), payScreen.getIntExtra("CallingPid", -1));
	}
}
