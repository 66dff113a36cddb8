/*
 * Keeps per-category media settings (effects, music, vibration, difficulty level) in a shared
 * static table and drives MMAPI players. soundInitial builds a Player from a bundled resource,
 * soundPlay prefetches and starts it at the volume that volumeLevel gives for the category's
 * current setting, and soundStop and soundClose end it. Setting changes only edit the table until
 * writeMediaState saves the current row; readMediaState, run by the constructor, loads it back.
 */
package com.fendelix.game;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class MediaControl {

	// 音频格式
	public static final byte FM_TONE = 0;// 音调序列
	public static final byte FM_MIDI = 1;// MIDI
	public static final byte FM_WAVE = 2;// WAV
	public static final byte FM_MP3 = 3;
	
	// 声音相关常量
	public static final byte MEDIA_SFX  = 0, 
					  MEDIA_BGM = 1, 
					  MEDIA_VIB = 2, 
					  MEDIA_LEVEL = 3;

	/**
	 * Maps a stored setting 0..4 to a Player volume level: a music setting of 2 plays at 40, and a
	 * setting of 0 means the category is off, so soundPlay skips it.
	 */
	public static byte[] volumeLevel = { 0, 20, 40, 80, 100 };
	/**
	 * 下标: 0音效 1背景音乐 2震动 3关卡等级(0初级)
	 * mediaData[0] 当前状态
	 * mediaData[1] 最大值
	 * mediaData[2] 默认值
	 */
	public static byte[][] mediaData = new byte[][] {
			new byte[]{2,2,0,0},
			new byte[]{(byte)(volumeLevel.length - 1),(byte)(volumeLevel.length-1),1, 2},
			new byte[]{2,2,0,0}
		};

	/**
	 * Indexed by the FM_ format codes, so FM_WAVE (2) picks the WAV MIME type passed to
	 * Manager.createPlayer.
	 */
	private static final String[] mFormat = { "audio/x-tone-seq", "audio/midi", "audio/x-wav", "audio/mp3" };

	private static String rmsName = "media_state";
	private static Object volumeControl = null;
	public static int soundIndex=0;
	public MediaControl() {
		readMediaState();
	}
	/**
	 * 设置音乐播放循环次数
	 *
	 * @param sound
	 * @param loop
	 */
	public final static void setLoop(Object sound, int loop) {
		if(isSupportClass("javax.microedition.media.Player"))
		((Player) sound).setLoopCount(loop);
		else return;
	}

	/**
	 * 构建音乐播放器
	 *
	 * @param sound_name
	 *            音乐文件名称
	 * @param format
	 *            音乐文件格式
	 * @return 返回创建的音乐对 对象
	 */
	public final Object soundInitial(String sound_name, int format) {
	    // Stays null for FM_TONE, for unknown format codes and when player creation throws, so
	    // callers must handle a null result.
	    Object sound = null;
		switch (format) {
		case FM_TONE:
			break;
		case FM_MIDI:
		case FM_WAVE:
		case FM_MP3:
			try {
				if(isSupportClass("javax.microedition.media.Player"))
					sound = Manager.createPlayer(MediaControl.class.getResourceAsStream(sound_name), mFormat[format]);
				else return null;
			} catch (Exception e) {
				sound = null;
			}
			break;
		}
		return sound;
	}

	public void soundPlay(Object sound, int format, int volume_class, int loop, int startime) {
		try {
			// Skips playback when the category's setting is 0 (off); any player error below is
			// swallowed.
			if (sound != null && mediaData[0][volume_class] != 0) {
				switch (format) {
				case FM_TONE:
					break;
				case FM_MIDI:
				case FM_WAVE:
				case FM_MP3:
					if(isSupportClass("javax.microedition.media.Player"))
					{
						((Player) sound).prefetch();
						// prefetch leaves a started player in STARTED, so a sound that is already
						// playing is not restarted.
						if (((Player) sound).getState() == Player.PREFETCHED) {
							((Player) sound).setLoopCount(loop);
							// Only a value of 1 rewinds to the start; with any other value a
							// stopped player resumes where it left off.
							if (startime == 1) {
								((Player) sound).setMediaTime(0);
							}
							setVolume(sound, volumeLevel[mediaData[0][volume_class]]);
							((Player) sound).start();
						}
					}
					else return;
					break;
				}
			}
		} catch (Exception e) {
			/** 防止用户播放的音乐文件格式不支持 */
			return;
		}
	}

	 public  static void setMute(int mediaType )
	 {
		 mediaData[0][mediaType] =0;
		 soundIndex = mediaData[0][mediaType];
	 }
	 public void  setDefaultVolume(int mediaType)
	 {
		 mediaData[0][mediaType] =mediaData[2][mediaType];
		 soundIndex = mediaData[0][mediaType];
	 }
	public void soundStop(Object sound, int format) {
		if (sound != null) {
			switch (format) {
			case FM_TONE:
				break;
			case FM_MIDI:
			case FM_WAVE:
			case FM_MP3:
				try {
					if(isSupportClass("javax.microedition.media.Player"))
						((Player) sound).stop();
					else return;
				} catch (Exception e) {
					return;
				}
				break;
			}
		}
	}

	private final static void setVolume(Object sound, int volume) {
		if(isSupportClass("javax.microedition.media.control.VolumeControl"))
		{
			// Looks up the control on each call and keeps it in the shared field; the level passed
			// in is in the 0..100 range from volumeLevel.
			volumeControl = ((Player) sound).getControl("javax.microedition.media.control.VolumeControl");
			((VolumeControl) volumeControl).setLevel(volume);
		}
		else
			return;
	}

	public static void soundClose(Object sound, int format) {
		if (sound != null) {
			switch (format) {
			case FM_TONE:
				break;
			case FM_MIDI:
			case FM_WAVE:
			case FM_MP3:
				if(isSupportClass("javax.microedition.media.Player"))
				{
					((Player) sound).deallocate();
					((Player) sound).close();
				}
				else return;
				break;
			}
		}
	}

	public static void writeMediaState() {
		try {
			RecordStore rs = RecordStore.openRecordStore(rmsName, true);
			int recordNum = rs.getNumRecords();
			// An empty store first gets a one-byte record so the enumeration below has an id;
			// setRecord then overwrites it with the full row.
			if(recordNum == 0)
			{
				rs.addRecord(mediaData[0], 0, 1);
			}
			RecordEnumeration recordEnu = rs.enumerateRecords(null, null,false);
			recordEnu.reset();
			rs.setRecord(recordEnu.nextRecordId(), mediaData[0], 0,mediaData[0].length);
			rs.closeRecordStore();
			recordEnu.destroy();
		} catch (Exception e) {
		}
	}

	public static void readMediaState() {
		try {
		    RecordStore rs = RecordStore.openRecordStore(rmsName, true);
		    RecordEnumeration recordEnu =
		                     rs.enumerateRecords(null, null,false);
		    int recordNum = rs.getNumRecords();
		    // Loads the first record over the current row; on a new, empty store the in-memory
		    // defaults are saved instead.
		    if(recordNum!=0)
		    {
		    	recordEnu =
		                  rs.enumerateRecords(null, null,false);
		    	recordEnu.reset();
		    	rs.getRecord(recordEnu.nextRecordId(), mediaData[0], 0);
		    }
		    else
		    {
		    	rs.addRecord(mediaData[0], 0, mediaData[0].length);
		    }
		    rs.closeRecordStore();
		    recordEnu.destroy();
		} catch (Exception e) {
		}
	}

	public static boolean isSupportClass(String fullNameofClass)
	{
		Class c = null;
		try {
			// A class that cannot be loaded leaves c null, so the result is false rather than an
			// exception.
			c = Class.forName(fullNameofClass);
		} catch (Exception e) {

		}
		return c != null;
	}

	public static  byte mediaState(byte type)
	{
		return mediaData[0][type];
	}

	public static boolean isMediaOff(byte type)
	{
		return mediaData[0][type] == 0;
	}

	public static boolean isStoped(Object sound)
	{
		try{
			if(isSupportClass("javax.microedition.media.Player"))
			{
				((Player) sound).prefetch();
				// True only when the player is not started: a playing player stays STARTED after
				// prefetch, and a closed one throws, so both give false.
				if (((Player) sound).getState() == Player.PREFETCHED)
				{
					// 播放暂停。
					return true;
				}
			}
			else return false;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	public static void mediaSwitch(byte type, boolean turnOnMedia) {
		if (turnOnMedia) {
			// Steps the setting by one and clamps it to 0..max from row 1; music at 4 turned up
			// stays 4, and vibration at 0 turned down stays 0.
			if (++mediaData[0][type] > mediaData[1][type])
				mediaData[0][type] = mediaData[1][type];
		} else {
			if (--mediaData[0][type] < 0)
				mediaData[0][type] = 0;
		}
	}

	public static void setVolumn(byte type, int level)
	{
		// Folds a 0..15 scale into the five volumeLevel steps: 1-4 give 1, 5-8 give 2, 9-12 give 3
		// and 13-15 give 4, while 0, negatives and values above 15 give 0. For example, level 10
		// gives 3, which plays at 80.
		byte levelID = 0;
		if(level == 0)
		{
			levelID = 0;
		}
		else if( level > 0 && level <= 4)
		{
			levelID = 1;
		}
		else if(level > 4 && level <= 8)
		{
			levelID = 2;
		}
		else if(level > 8 && level <= 12)
		{
			levelID =3;
		}
		else if(level > 12 && level <= 15)
		{
			levelID = 4;
		}
		mediaData[0][type] =levelID;
		soundIndex = mediaData[0][type];
	}

	public String getLevelName() {
		String name[] = { "初级", "中级", "高级" };
		return name[mediaData[0][MEDIA_LEVEL]];
	}
}
