/*
 * Stand-in for the J2ME device runtime's volume control (javax.microedition.media.control), which
 * the J2ME-on-Android layer provides and which is not part of this project. It keeps the level.
 */
package javax.microedition.media.control;

/**
 * Holds the level alone, with no mute and no VOLUME_CHANGED event.
 */
public class VolumeControl {
	private int level = 100;

	/** Sets the level, held to 0..100, and answers the level set. */
	public int setLevel(int level) {
		this.level = Math.max(0, Math.min(100, level));
		return this.level;
	}

	public int getLevel() {
		return level;
	}
}
