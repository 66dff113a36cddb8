/*
 * Holds static game state that the billing dialog reads.
 */
package com.fendelix;

public class GameLogic {
	/**
	 * The item the billing dialog charges for: an index into AvengerActivity's subject, body,
	 * billingId and billingMoney.
	 */
	public static int smsType = 0;
}
