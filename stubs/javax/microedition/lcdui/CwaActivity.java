/*
 * Stand-in for the J2ME-on-Android layer's activity (part of the J2ME device runtime, which is not
 * part of this project). It only keeps the context that the layer hands to the game's code.
 */
package javax.microedition.lcdui;

import android.app.Activity;
import android.content.Context;

public class CwaActivity extends Activity {
	private static Context contextInstance;

	/**
	 * The running activity's context. It is set as soon as the activity has its base context, so
	 * the subclass's onCreate can read it before it calls super.onCreate.
	 */
	public static Context getContextInstance() {
		return contextInstance;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		contextInstance = this;
	}
}
