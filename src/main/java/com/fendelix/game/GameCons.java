package com.fendelix.game;

/**
 * The game's constants, shared by the classes that implement it.
 */
public interface GameCons {
}
