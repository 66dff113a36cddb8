/*
 * Builds GameData3 and checks its merged tables. It checks table sizes and one known mapIndex
 * entry, and that the text fields are MyString's very arrays, not copies. It also checks that
 * every tutorial index named by a room points to an existing on-screen line.
 */
package com.fendelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class GameData3Test {

	@Test
	public void holdsItsMergedTables() {
		GameData3 data = new GameData3();
		assertEquals(72, data.mapIndex.length);
		assertEquals(35, data.mapIndex[33]);
		assertSame(MyString.teachLetterInScreen, data.teachLetterInScreen);
		assertSame(MyString.draeTipsString, data.draeTipsString);
		assertEquals(53, data.allString_tips.length);
		assertEquals(data.roomEnemyRmsData.length, data.teachPropData.length);
		assertEquals(30, data.roomPropRmsData.length);
		assertEquals(6, data.gameStoryMovieColor.length);
		// Every tutorial that a room names has its on-screen line.
		for (byte[][][] room : data.teachPropData) {
			for (byte[][] group : room) {
				assertNotNull(data.teachLetterInScreen[group[0][0]]);
			}
		}
	}
}
