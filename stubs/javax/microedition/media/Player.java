/*
 * Stand-in for the J2ME device runtime's media player (javax.microedition.media), which the
 * J2ME-on-Android layer provides and which is not part of this project. It keeps the player's
 * state, loop count, media time and volume level as J2ME defines them, and plays no sound.
 */
package javax.microedition.media;

import javax.microedition.media.control.VolumeControl;

/**
 * Tracks state, loop count, media time and volume without playing, so media time never advances
 * while STARTED, unlike J2ME.
 */
public class Player {
	public static final int UNREALIZED = 100;
	public static final int REALIZED = 200;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;
	public static final int CLOSED = 0;

	private final VolumeControl volumeControl = new VolumeControl();
	private int state = UNREALIZED;
	private int loopCount = 1;
	private long mediaTime;

	public int getState() {
		return state;
	}

	public void prefetch() {
		checkNotClosed();
		if (state != STARTED) {
			state = PREFETCHED;
		}
	}

	public void start() {
		prefetch();
		state = STARTED;
	}

	public void stop() {
		checkNotClosed();
		if (state == STARTED) {
			state = PREFETCHED;
		}
	}

	public void deallocate() {
		checkNotClosed();
		if (state == PREFETCHED || state == STARTED) {
			state = REALIZED;
		}
	}

	public void close() {
		state = CLOSED;
	}

	public void setLoopCount(int count) {
		loopCount = count;
	}

	public int getLoopCount() {
		return loopCount;
	}

	public long setMediaTime(long now) {
		checkNotClosed();
		mediaTime = now;
		return mediaTime;
	}

	public long getMediaTime() {
		return mediaTime;
	}

	/**
	 * Only the full class name matches; J2ME also accepts the bare VolumeControl name.
	 */
	public Object getControl(String controlType) {
		checkNotClosed();
		return "javax.microedition.media.control.VolumeControl".equals(controlType) ? volumeControl
				: null;
	}

	private void checkNotClosed() {
		if (state == CLOSED) {
			throw new IllegalStateException("player closed");
		}
	}
}
