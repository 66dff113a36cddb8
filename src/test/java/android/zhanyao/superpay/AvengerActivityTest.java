/*
 * Robolectric tests of AvengerActivity's startup statics and its SMS billing dialog, run under
 * J2meTestRunner. showBillingDialog builds an activity, sets GameLogic.smsType and posts message
 * 222 to the activity's handler, then drains the main looper so the dialog exists. click drains
 * the looper the same way after a press. The SDK answers synchronously from the static
 * ActivitySuperPaySDK.paid, so every static a test changes is reset after each test.
 */
package android.zhanyao.superpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.fendelix.GameLogic;
import com.fendelix.SMSSender;

import cwa.zy.superPaySdk.ActivitySuperPaySDK;
import cwa.zy.superPaySdk.SuperToolPayObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(J2meTestRunner.class)
public class AvengerActivityTest {

	@After
	public void resetStatics() {
		AvengerActivity.isGalaxy = false;
		AvengerActivity.GAME_suoai = -1;
		ActivitySuperPaySDK.paid = false;
	}

	@Test
	public void start() {
		AvengerActivity activity = Robolectric.buildActivity(AvengerActivity.class).setup().get();
		assertSame(activity, AvengerActivity.AActivity);
		assertSame(activity, SMSSender.context);
		assertFalse(AvengerActivity.isGalaxy);

		// The second activity is built after the model changes, so the check reads Build.MODEL in
		// onCreate, and GT-I9100 counts as Galaxy.
		ShadowBuild.setModel("GT-I9100");
		Robolectric.buildActivity(AvengerActivity.class).setup();
		assertTrue(AvengerActivity.isGalaxy);
	}

	private AlertDialog showBillingDialog(int item) {
		Robolectric.buildActivity(AvengerActivity.class).setup();
		GameLogic.smsType = item;
		// Message 222 is the one the activity's handler answers by showing the billing dialog for
		// smsType.
		AvengerActivity.AActivity.handler.sendEmptyMessage(222);
		// idle runs the posted message now; without it getLatestDialog would find no billing
		// dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void billingDialogSwallowsBackMenuAndSearchOnly() {
		AlertDialog dialog = showBillingDialog(1);
		assertTrue(dialog.isShowing());
		assertEquals("确认计费", shadowOf(dialog).getMessage());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals("确认", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		// Back, menu and search are each consumed on both down and up and leave the dialog open.
		// An ordinary key such as A is not consumed.
		for (int key : new int[] { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_SEARCH }) {
			assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
			assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
		}
		assertTrue(dialog.isShowing());
		assertFalse(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void confirmChargesTheItemAndTakesTheAnswer() {
		// Item 3 reaches the SDK as gameId "04", billingId "04" and money 400, sent to 10086. With
		// paid false, the unpaid answer sets GAME_suoai to 2.
		click(showBillingDialog(3), DialogInterface.BUTTON_POSITIVE);
		SuperToolPayObject pay = ActivitySuperPaySDK.lastPayObject;
		assertEquals("04", pay.gameId);
		assertEquals("斩妖伏魔录4：优惠大礼包", pay.subject);
		assertEquals(AvengerActivity.AActivity.body[3], pay.body);
		assertEquals("04", pay.billingId);
		assertEquals(400, pay.money);
		assertFalse(pay.zhengban);
		assertEquals("10086", ActivitySuperPaySDK.lastNumber);
		assertEquals(2, AvengerActivity.GAME_suoai);

		// Once the SDK is set to pay, the next request carries zhengban true and the paid answer
		// sets GAME_suoai to 3.
		ActivitySuperPaySDK.paid = true;
		click(showBillingDialog(0), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ActivitySuperPaySDK.lastPayObject.zhengban);
		assertEquals(3, AvengerActivity.GAME_suoai);
	}

	@Test
	public void cancelDismissesAndMarksUnpaid() {
		AlertDialog dialog = showBillingDialog(2);
		// Cancel closes the dialog and leaves GAME_suoai at 2, the same value an unpaid answer
		// gives.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals(2, AvengerActivity.GAME_suoai);
	}
}
