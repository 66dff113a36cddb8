package com.fendelix;

import com.fendelix.game.GameCons;

/**
 * Adds the per-room prop table and the arrow field on top of GameData2. Java runs these field
 * initializers only after the GameData2 constructor returns, so roomPropRmsData is still null
 * during that constructor and anything it calls. Because the table is an instance field, every new
 * GameData3 builds its own zero-filled arrays. Changing slot values on one object never touches
 * another object, and a fresh object starts with every slot at 0. The table holds 30 room lists of
 * uneven length. The shortest has 1 entry (room index 3) and the longest has 46 (room index 27).
 * Every list starts with a zero-length entry, and every slot array holds between 0 and 3 bytes.
 * Code that walks a room must therefore use each inner array's own length rather than a fixed
 * size. It must also accept zero-length entries, which hold no data at all.
 */
public class GameData3 extends GameData2 implements GameCons {
    /**
     * This field has no initializer, so it stays null until something assigns it. Check it before
     * indexing. Each of its four levels can have its own length, so bound every index by the array
     * at that level.
     */
    protected byte[][][][] arrow;

    // One list per room; each entry is a zero-filled prop slot array of the given length
    protected byte[][][] roomPropRmsData =
    {
        {
            new byte[0], new byte[1], new byte[2], new byte[0], new byte[1],
            new byte[2], new byte[2], new byte[2], new byte[1], new byte[0],
        },
        {
            new byte[0], new byte[2], new byte[1], new byte[2], new byte[0], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[1], new byte[2], new byte[2], new byte[2], new byte[1], new byte[0], new byte[1],
            new byte[0], new byte[0],
        },
        {
            new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[1], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[3], new byte[2], new byte[2], new byte[0],
            new byte[1], new byte[3], new byte[1], new byte[2], new byte[1], new byte[1], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[1], new byte[1], new byte[1], new byte[0],
            new byte[2], new byte[2], new byte[2], new byte[1], new byte[2], new byte[2], new byte[2], new byte[2],
            new byte[2], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[3], new byte[0], new byte[0], new byte[0], new byte[2], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[3], new byte[0], new byte[2], new byte[2], new byte[2], new byte[2],
            new byte[1], new byte[0], new byte[2], new byte[0], new byte[1], new byte[1], new byte[2], new byte[2],
            new byte[2], new byte[1], new byte[2], new byte[2], new byte[1], new byte[2], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[2], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
            new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[1], new byte[2], new byte[1], new byte[1],
            new byte[1], new byte[2], new byte[1], new byte[2], new byte[2], new byte[0], new byte[1], new byte[2],
            new byte[1], new byte[1], new byte[2], new byte[1], new byte[1], new byte[1], new byte[1], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[2], new byte[1], new byte[1], new byte[2],
            new byte[2], new byte[2], new byte[1], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[1], new byte[1], new byte[2], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[2], new byte[0], new byte[1], new byte[2], new byte[2],
            new byte[1], new byte[2], new byte[1], new byte[1], new byte[2], new byte[2], new byte[3], new byte[2],
            new byte[2], new byte[1], new byte[1], new byte[2], new byte[2], new byte[2], new byte[1], new byte[2],
            new byte[1], new byte[2], new byte[1], new byte[1], new byte[1], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[1], new byte[2], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[2], new byte[2], new byte[2], new byte[1],
            new byte[1], new byte[2], new byte[1], new byte[1], new byte[1], new byte[2], new byte[0], new byte[1],
            new byte[2], new byte[3], new byte[1], new byte[1], new byte[2], new byte[1], new byte[1], new byte[2],
            new byte[0], new byte[2], new byte[3], new byte[1], new byte[2], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[1], new byte[1], new byte[3], new byte[1], new byte[2], new byte[1], new byte[0],
            new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[2], new byte[1], new byte[1], new byte[2], new byte[2],
            new byte[1], new byte[3], new byte[2], new byte[2], new byte[1], new byte[2], new byte[0], new byte[1],
            new byte[1], new byte[2], new byte[1], new byte[2], new byte[1], new byte[1], new byte[3], new byte[1],
            new byte[2], new byte[1], new byte[2], new byte[3], new byte[0],
        },
        {
            new byte[0], new byte[1], new byte[2], new byte[1], new byte[1], new byte[2], new byte[1], new byte[0],
            new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
            new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[2], new byte[1], new byte[2], new byte[1], new byte[2], new byte[2], new byte[1],
            new byte[2], new byte[1], new byte[1], new byte[1], new byte[2], new byte[2], new byte[2], new byte[1],
            new byte[3], new byte[1], new byte[1], new byte[3], new byte[1], new byte[1], new byte[1], new byte[3],
            new byte[1], new byte[2], new byte[1], new byte[2], new byte[1], new byte[2], new byte[1], new byte[2],
            new byte[1], new byte[1], new byte[1], new byte[3], new byte[1], new byte[2], new byte[1], new byte[3],
            new byte[1], new byte[1], new byte[1], new byte[2], new byte[2], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0], new byte[2], new byte[1], new byte[0], new byte[0],
        },
        {
            new byte[0], new byte[0], new byte[0],
        },
    };

}
