/*
 * Stand-in for the J2ME device runtime's media manager (javax.microedition.media), which the
 * J2ME-on-Android layer provides and which is not part of this project.
 */
package javax.microedition.media;

import java.io.InputStream;

public class Manager {
	/**
	 * A player for the given stream of the given content type. As in J2ME, a missing stream is
	 * an IllegalArgumentException. The stand-in's player plays no sound, so it reads nothing.
	 */
	public static Player createPlayer(InputStream stream, String type) {
		if (stream == null) {
			throw new IllegalArgumentException("stream is null");
		}
		// Ignores type; J2ME throws MediaException on unsupported types.
		return new Player();
	}
}
