/*
 * An empty base class with only a no-argument constructor.
 */
package com.fendelix;

/**
 * The base of the game's data tables; GameData3 adds its tables on top of it.
 */
public class GameData2 {
	public GameData2() {
	}
}
