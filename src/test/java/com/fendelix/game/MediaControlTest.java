/*
 * Tests MediaControl's settings, kept in the static mediaData rows and saved to the media_state
 * record store, and its handling of the Manager's silent players. Before each test an activity is
 * built for the J2ME layer, and row 0 is reset to 2, 2, 0, 0, because mediaData is static and
 * tests change it.
 */
package com.fendelix.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.zhanyao.superpay.AvengerActivity;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import android.zhanyao.superpay.J2meTestRunner;

@RunWith(J2meTestRunner.class)
public class MediaControlTest {
	private static final byte BGM = MediaControl.MEDIA_BGM;

	@Before
	public void startGame() {
		Robolectric.buildActivity(AvengerActivity.class).setup();
		System.arraycopy(new byte[] { 2, 2, 0, 0 }, 0, MediaControl.mediaData[0], 0, 4);
	}

	@Test
	public void settingsPersist() throws Exception {
		// Constructing saves row 0 as record 1 of media_state, which is read back here into a
		// 4-byte buffer.
		new MediaControl();
		RecordStore store = RecordStore.openRecordStore("media_state", false);
		byte[] saved = new byte[4];
		store.getRecord(1, saved, 0);
		assertArrayEquals(new byte[] { 2, 2, 0, 0 }, saved);

		// Level 10 falls in 9 to 12 and gives state 3. writeMediaState saves that state, so after
		// setting level 0 a new MediaControl loads 3 back.
		MediaControl.setVolumn(BGM, 10);
		assertEquals(3, MediaControl.mediaState(BGM));
		MediaControl.writeMediaState();
		MediaControl.setVolumn(BGM, 0);
		new MediaControl();
		assertEquals(3, MediaControl.mediaState(BGM));
	}

	@Test
	public void playPrefetchesLoopsRewindsSetsLevelAndStarts() {
		MediaControl media = new MediaControl();
		// A MIDI path with FM_TONE gives null. A missing resource also gives null rather than the
		// Manager's IllegalArgumentException.
		assertNull(media.soundInitial("/bgm.mid", MediaControl.FM_TONE));
		assertNull(media.soundInitial("/missing.mid", MediaControl.FM_MIDI));
		Player sound = (Player) media.soundInitial("/bgm.mid", MediaControl.FM_MIDI);
		sound.setMediaTime(500);
		// With loop count -1, soundPlay prefetches the player, loops it endlessly, rewinds it from
		// 500 to 0, sets the level volumeLevel[2] and starts it.
		media.soundPlay(sound, MediaControl.FM_MIDI, BGM, -1, 1);
		assertEquals(Player.STARTED, sound.getState());
		assertEquals(-1, sound.getLoopCount());
		assertEquals(0, sound.getMediaTime());
		VolumeControl volume = (VolumeControl) sound.getControl("javax.microedition.media.control.VolumeControl");
		assertEquals(MediaControl.volumeLevel[2], volume.getLevel());

		// While muted, soundPlay leaves the player unrealized: nothing is prefetched or started.
		MediaControl.setMute(BGM);
		Player muted = (Player) media.soundInitial("/bgm.mid", MediaControl.FM_MIDI);
		media.soundPlay(muted, MediaControl.FM_MIDI, BGM, -1, 1);
		assertEquals(Player.UNREALIZED, muted.getState());
	}

	@Test
	public void stopAndClose() {
		MediaControl media = new MediaControl();
		Player sound = (Player) media.soundInitial("/hit.wav", MediaControl.FM_WAVE);
		media.soundPlay(sound, MediaControl.FM_WAVE, MediaControl.MEDIA_SFX, 1, 1);
		assertFalse(MediaControl.isStoped(sound));
		media.soundStop(sound, MediaControl.FM_WAVE);
		assertTrue(MediaControl.isStoped(sound));
		MediaControl.soundClose(sound, MediaControl.FM_WAVE);
		assertEquals(Player.CLOSED, sound.getState());
	}

	@Test
	public void settingRules() {
		MediaControl media = new MediaControl();
		// Switching up stops at mediaData[1][BGM]. Six switches down reach the floor of 0, which
		// counts as off.
		MediaControl.mediaSwitch(BGM, true);
		MediaControl.mediaSwitch(BGM, true);
		MediaControl.mediaSwitch(BGM, true);
		assertEquals(MediaControl.mediaData[1][BGM], MediaControl.mediaState(BGM));
		for (int i = 0; i < 6; i++) {
			MediaControl.mediaSwitch(BGM, false);
		}
		assertEquals(0, MediaControl.mediaState(BGM));
		assertTrue(MediaControl.isMediaOff(BGM));

		// Levels 1–4 give state 1, 5–8 state 2, 9–12 state 3 and 13–15 state 4; 0, 16 and -1 give
		// 0. Each call also sets soundIndex to that state, so level 10, for example, leaves both
		// at 3.
		int[][] levelToState = { { 0, 0 }, { 1, 1 }, { 4, 1 }, { 5, 2 }, { 8, 2 }, { 9, 3 }, { 12, 3 },
				{ 13, 4 }, { 15, 4 }, { 16, 0 }, { -1, 0 } };
		for (int[] pair : levelToState) {
			MediaControl.setVolumn(BGM, pair[0]);
			assertEquals("level " + pair[0], pair[1], MediaControl.mediaState(BGM));
			assertEquals(pair[1], MediaControl.soundIndex);
		}
		assertTrue(MediaControl.isMediaOff(BGM));

		// setDefaultVolume restores the state stored in mediaData[2][BGM] and switches the media
		// on again. setMute then drops soundIndex to 0.
		media.setDefaultVolume(BGM);
		assertEquals(MediaControl.mediaData[2][BGM], MediaControl.mediaState(BGM));
		assertEquals(MediaControl.mediaData[2][BGM], MediaControl.soundIndex);
		assertFalse(MediaControl.isMediaOff(BGM));
		MediaControl.setMute(BGM);
		assertEquals(0, MediaControl.soundIndex);

		String[] names = { "初级", "中级", "高级" };
		for (byte level = 0; level < 3; level++) {
			// The difficulty level sits at mediaData[0][MEDIA_LEVEL], and values 0, 1 and 2 give
			// the three names.
			MediaControl.mediaData[0][MediaControl.MEDIA_LEVEL] = level;
			assertEquals(names[level], media.getLevelName());
		}
	}
}
