/*
 * Stand-in for the J2ME device runtime's media manager (javax.microedition.media), which the
 * J2ME-on-Android layer provides and which is not part of this project.
 */
package javax.microedition.media;

public class Manager {
	/**
	 * This port's form: a player for the sound of the given name and content type. The stand-in's
	 * player plays no sound, so it needs neither.
	 */
	public static Player createPlayer(String name, String type) {
		return new Player();
	}
}
