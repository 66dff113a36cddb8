/*
 * Game activity that offers six paid items and hands a confirmed purchase to the pay SDK,
 * reporting the outcome through the shared static GAME_suoai. A message with what 222 posted to
 * handler shows a confirm/cancel dialog whose BACK, MENU and SEARCH keys are swallowed. Confirm
 * builds a SuperToolPayObject from the arrays at index GameLogic.smsType. Cancel or a failed
 * payment sets GAME_suoai to 2, and a successful callback sets it to 3. The static AActivity
 * reference exposes this instance once onCreate has run.
 */
package android.zhanyao.superpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import cn.pelmeno.billing.Specification;

import com.fendelix.GameLogic;
import com.fendelix.SMSSender;

import cwa.zy.superPaySdk.ActivitySuperPaySDK;
import cwa.zy.superPaySdk.SuperToolCallbackInterface;
import cwa.zy.superPaySdk.SuperToolPayObject;
import cwa.zy.superPaySdk.SuperToolPayResultObject;

import javax.microedition.lcdui.CwaActivity;

public class AvengerActivity extends CwaActivity implements
		SuperToolCallbackInterface {
	String GAMEID = "04";
	public static GameLogic logic;
	public static AvengerActivity AActivity;
	/**
	 * subject, body, total_fee, billingId and billingMoney are parallel arrays indexed by
	 * GameLogic.smsType, so each needs six entries in the same order; an index outside 0 to 5
	 * throws ArrayIndexOutOfBoundsException when the confirm button is pressed.
	 */
	public String[] subject = { "斩妖伏魔录4：正版验证", "斩妖伏魔录4：无敌复活", "斩妖伏魔录4：一万金钱",
			"斩妖伏魔录4：优惠大礼包", "斩妖伏魔录4：附魔套餐", "斩妖伏魔录4：极品武器" };
	public String[] body = { "冲破恐惧、威胁与诱惑，人类的命运由你来掌握！开启所有剧情与关卡！并获赠10000金钱！",
			"是否原地复活英雄?你将会拥有:超级无敌力量!", "金钱不够了吗？2元=10000金钱。",
			"优惠大礼包内含：游戏金钱10万；品质强化3个；魔技强化3个；武技强化3个。", "究极附魔组合",
			"斩妖极品武器:雷鸣地狱+9  满攻7118  暴击率25%  武器技：瞬移斩+5  魔法技：雷水晶+5" };
	public String[] total_fee = { "4.00", "2.00", "1.00", "4.00", "2.00", "4.00" };
	public String[] billingId = { "01", "02", "03", "04", "05", "06" };
	/**
	 * Only billingMoney is passed to the SDK below; total_fee is not read anywhere in this class.
	 */
	public int billingMoney[] = { 400, 200, 200, 400, 200, 400 };

	/**
	 * Set true only when Build.MODEL is exactly GT-I9100.
	 */
	public static boolean isGalaxy = false;
	/**
	 * Starts at -1; this class writes 2 on cancel or payment failure and 3 on payment success.
	 */
	public static int GAME_suoai = -1;
	public static boolean isHardKeyOpen = false;

	public Specification specification;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		SMSSender.context = CwaActivity.getContextInstance();
		super.onCreate(savedInstanceState);
		if (Build.MODEL.equals("GT-I9100")) {
			isGalaxy = true;
		}

		AActivity = this;
		// Specification gets this activity as its context; nothing else in this class calls it.
		specification = new Specification(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only what 222 is handled; any other message is ignored.
			case 222:
				AlertDialog ad222 = new AlertDialog.Builder(
						AvengerActivity.this).setMessage("确认计费")
						.setNegativeButton("取消", ocl_qx)
						.setPositiveButton("确认", ocl_qd).show();
				// The key listener is attached after show(), so the dialog stays open until a
				// button is pressed or a key other than BACK, MENU or SEARCH closes it.
				setDialog(ad222);
				Log.e("确认计费", "进入确认计费");
				break;
			}
		}
	};

	// Swallows BACK, MENU and SEARCH keys so the billing dialog cannot be dismissed with them.
	private static void setDialog(Dialog ad) {
		System.out.println("setDialog dialog= " + ad);
		ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent event) {
				System.out.println("event.getKeyCode()= " + event.getKeyCode());
				// Returning true from onKey consumes the key; false lets the dialog handle it
				// normally.
				boolean rtn = true;
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_MENU:
					rtn = true;
					System.out.println("MENU键屏蔽");
					break;
				case KeyEvent.KEYCODE_SEARCH:
					rtn = true;
					System.out.println("SEARCH键屏蔽");
					break;
				case KeyEvent.KEYCODE_BACK:
					rtn = true;
					System.out.println("BACK键屏蔽");
					break;
				default:
					rtn = false;
					break;
				}
				return rtn;
			}
		});
	}

	DialogInterface.OnClickListener ocl_qd = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// zhengban is true only for the first product, matched by comparing the subject text
			// rather than the index.
			boolean zhengban = false;
			if (subject[GameLogic.smsType]
					.equals("斩妖伏魔录4：正版验证")) {
				zhengban = true;
			}
			SuperToolPayObject superToolPayObject = new SuperToolPayObject(
					AvengerActivity.this, "04", subject[GameLogic.smsType],
					body[GameLogic.smsType], billingId[GameLogic.smsType],
					billingMoney[GameLogic.smsType], zhengban);
			// GAME_suoai is not changed here; it moves only on cancel or in suterToolPayCallback.
			ActivitySuperPaySDK.superPay(AvengerActivity.this,
					superToolPayObject, false, "10086");
			Log.e("执行计费", "进入执行计费");
		}
	};
	DialogInterface.OnClickListener ocl_qx = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			GAME_suoai = 2;
		}
	};

	public void log(String err) {
		Message mss0 = new Message();
		mss0.obj = err;
		handler.sendMessage(mss0);
	}

	@Override
	public void suterToolPayCallback(SuperToolPayResultObject spr) {
		// Cancel also stores 2, so a reader of the flag cannot tell a cancel from a failed
		// payment.
		if (spr.isSuccess()) {
			GAME_suoai = 3;
			System.out.println("超级支付通,成功");
		} else {
			GAME_suoai = 2;
			System.out.println("超级支付通,失败");
		}
	}
}
