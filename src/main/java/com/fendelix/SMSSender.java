/*
 * Keeps one static context for game code that has no activity at hand.
 */
package com.fendelix;

import android.content.Context;

public class SMSSender {
	/**
	 * The game's context, set by AvengerActivity.onCreate.
	 */
	public static Context context;
}
