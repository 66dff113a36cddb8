/*
 * Holds fixed game tables as instance fields: per-room lists of zero-filled byte buffers for props
 * and enemies, a per-room tutorial prop table, in-game tip strings, a map index list and colour
 * sequences for story scenes. Field initializers allocate the byte buffers and the tip array, and
 * the constructor then fills mapIndex and gameStoryMovieColor. The room tables roomPropRmsData,
 * roomEnemyRmsData and teachPropData each have thirty rows. Every instance gets its own freshly
 * allocated buffers, so writes to them stay per instance. The two MyString tables are shared by
 * reference, not copied.
 */
package com.fendelix;

import com.fendelix.game.GameCons;

public class GameData3 extends GameData2 implements GameCons {
    /**
     * Nothing in this class assigns arrow, so it stays null until other code sets it, and indexing
     * it before then throws NullPointerException.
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

	/**
	 * Holds the same array object as MyString.teachLetterInScreen, so a change to an element
	 * through either field is seen through the other.
	 */
	protected String[] teachLetterInScreen = MyString.teachLetterInScreen;

	/**
	 * Shares the array with MyString.draeTipsString in the same way, so replacing one of its inner
	 * rows here also replaces it there.
	 */
	protected String[][]draeTipsString=MyString.draeTipsString;
	
	/**
	 * Fifty-three Chinese gameplay hints, each in a one-element array, giving the same String[][]
	 * shape as draeTipsString. They cover controls, automatic potion use below 30% health or mana,
	 * enchantments, weapon quality and bosses. The double-jump hint sits at both index 2 and index
	 * 13, so indexes do not map one to one onto distinct texts. Unlike its neighbours, this field
	 * has package access.
	 */
	String[][] allString_tips = { 
			new String[] { "小提示：如果觉得迷路了，点击地图图标查看地图吧！" }, 
			new String[] { "小提示：按住【攻击】就可以进行连续的武器攻击。" }, 
			new String[] { "小提示：你的角色可以在空中【二段跳跃】" }, 
			new String[] { "小提示：如果武器拥有技能，点击【左侧技能图标】就可以使用！" },
			new String[] { "小提示：如果武器拥有魔法，点击【右侧技能图标】就可以使用！" },
			new String[] { "小提示：如果你的手机运行较慢，可以尝试关闭声音。" }, 
			new String[] { "小提示：按【下】可以蹲下，能躲避很多攻击。" }, 
			new String[] { "小提示：角色等级提高，商店出售的道具也会增加。" }, 
			new String[] { "小提示：【下+跳跃】可以从高台向下跳跃。" }, 
			new String[] { "小提示：武器技能与魔法技能，在空中也可以使用。" }, 
			new String[] { "小提示：生命值低于30%，系统会自动使用血瓶。" }, 
			new String[] { "小提示：魔力值低于30%，系统会自动使用魔力剂。" }, 
			new String[] { "小提示：攻击时向【反方向移动】，可以轻易闪避敌人的攻击。" }, 
			new String[] { "小提示：你的角色可以在空中【二段跳跃】" }, 
			new String[] { "小提示：在空中【下+攻击】，可以直接向地面发起攻击。" }, 
			new String[] { "小提示：【上+攻击】，可将敌人挑空进行连击。" }, 
			new String[] { "小提示：武器拥有3个附魔后，就能获得一个激活附魔。" },
			new String[] { "小提示：武器品质越高，就越值得去提升熟练。" },
			new String[] { "小提示：随时可以使用回城卷轴返回扭曲空间。" }, 
			new String[] { "小提示：积累更多的连击数，就可以造成更多伤害！" }, 
			new String[] { "小提示：缺钱的时候，就在商店出售一些道具吧。" }, 
			new String[] { "小提示：只有武器升级后，才可以附加魔法。" }, 
			new String[] { "小提示：武器品质好坏不同，满级攻击会有很大差距。" }, 
			new String[] { "小提示：【闪避】动作中攻击敌人，可以使出一次超强攻击。" }, 
			new String[] { "小提示：蓝色水晶可以随时帮你附加武器魔法。" }, 
			new String[] { "小提示：想给武器附加魔法，就去提升武器熟练度吧。" }, 
			new String[] { "小提示：装备菜单中的收集页面有很多实用游戏信息。" },
			new String[] { "小提示：装备菜单中的附魔页面有全部附魔开启条件。" },
			new String[] { "小提示：等级越高的附加魔法，效果会成倍增加！" }, 
			new String[] { "小提示：武器每次升级都可以获得附加魔法的机会。" }, 
			new String[] { "小提示：激活附魔的种类，由基础附魔的颜色顺序决定。" }, 
			new String[] { "小提示：激活附魔的等级，由基础附魔的等级总数决定。" }, 
			new String[] { "小提示：狂暴附魔会提升武器攻击造成的伤害。" }, 
			new String[] { "小提示：魔击附魔会提升魔法攻击造成的伤害。" }, 
			new String[] { "小提示：愤怒附魔会增加生命低于20%时的所有伤害。" }, 
			new String[] { "小提示：最高级冷血附魔能使魔法技能0冷却时间！" }, 
			new String[] { "小提示：最高级连环附魔能让连击时间无限长！" }, 
			new String[] { "小提示：夺魂附魔能在武器攻击时获得魔法值。" }, 
			new String[] { "小提示：经验附魔可以让您更迅速的提升等级。" }, 			
			new String[] { "小提示：幸运附魔可以让各种道具如下雨般频繁掉落！" },
			new String[] { "小提示：冰十字魔法可以将敌人冰封在原地。" }, 
			new String[] { "小提示：处于冰封状态的敌人，受到攻击100%出暴击！" },
			new String[] { "小提示：雷水晶魔法可以连续造成大量伤害。" }, 
			new String[] { "小提示：嗜血魂能提升暴击率、吸血并加快武技冷却。" }, 
			new String[] { "小提示：深渊之眼与邪魔之眼都能够不断的召唤魔物。" }, 
			new String[] { "小提示：武器攻击对冰女有很好的效果。" }, 
			new String[] { "小提示：反复挑战头目可能获得品质更好的武器。" }, 
			new String[] { "小提示：商店里可以提升武器品质，但最高只能到+7。" }, 
			new String[] { "小提示：想要+8和+9的武器吗？去反复击杀头目把！" }, 
			new String[] { "小提示：激活附魔的效果非常多，其中大部分都非常实用！" }, 
			new String[] { "小提示：用幸运附魔的武器给BOSS最后一击会有惊喜。" },
			new String[] { "小提示: 你可以在设置中锁定D-pad." },
			new String[] { "小提示: 杀死弱小的怪将不会获得奖励." }
	};

	/**
	 * Thirty zero-filled buffers, one per room, with their own lengths: room 0 has 11 bytes, room
	 * 3 only 1, and room 24 the most at 49. roomPropRmsData also has thirty rows, and each of its
	 * rows begins and ends with a zero-length entry, with inner entries of 0 to 3 bytes. A room
	 * index here must stay below 30, and a byte offset below that room's length, or indexing
	 * throws ArrayIndexOutOfBoundsException.
	 */
	protected byte[][] roomEnemyRmsData = { 
			new byte[11], new byte[16], new byte[28], new byte[1], new byte[8],
			new byte[20], new byte[4], new byte[29], new byte[7], new byte[8],
			new byte[4], new byte[29], new byte[6], new byte[10], new byte[31],
			new byte[13], new byte[2], new byte[8], new byte[44], new byte[8],
			new byte[2], new byte[35], new byte[9], new byte[7], new byte[49],
			new byte[9], new byte[10], new byte[46], new byte[7], new byte[3]
	};

	/**
	 * One row per room, thirty in all, but only rooms 0, 1, 2, 4, 8 and 9 hold groups. The other
	 * rows are empty arrays rather than null, so a loop over them simply does nothing. Each group
	 * opens with a one-byte array followed by one or more three-byte arrays. For example, room 1's
	 * second group is {4} then {12,9,76} and {15,6,83}, so a group's entries after index 0 number
	 * one or two. In every triple the last byte lies between 74 and 84.
	 */
	protected byte[][][][] teachPropData = new byte[][][][] {
			new byte[][][] { {{2},
				{5,6,79} }, {{8},
					{3,6,81} } }, 
			new byte[][][] { {{1},
				{14,6,77} }, {{4},
					{12,9,76},
					{15,6,83} }, {{5},
						{4,6,75} } }, 
			new byte[][][] { {{1},
				{6,5,75} }, {{7},
					{42,6,74} } }, 

					new byte[][][] {},
					new byte[][][] { {{4},
						{4,6,80} } }, 
			new byte[][][] { },
			new byte[][][] { },
			new byte[][][] { },
			new byte[][][] { {{3},
				{4,6,82}}},
				new byte[][][] { {{6},
					{28,6,84}}},
					new byte[][][] {}, new byte[][][] {},
					new byte[][][] {}, new byte[][][] {}, new byte[][][] {},
					new byte[][][] {}, new byte[][][] {}, new byte[][][] {},
					new byte[][][] {}, new byte[][][] {}, new byte[][][] {},
					new byte[][][] {}, new byte[][][] {}, new byte[][][] {},
					new byte[][][] {}, new byte[][][] {}, new byte[][][] {},
					new byte[][][] {}, new byte[][][] {}, new byte[][][] {} };

	/**
	 * Seventy-two strictly ascending values from 0 to 99 with gaps. Position and value agree only
	 * up to index 32: after that mapIndex[33] is 35, mapIndex[51] is 55 and mapIndex[69] is 97.
	 * Finding the position of a given value therefore needs a search, and the ascending order
	 * allows a binary search.
	 */
	public int[] mapIndex;

	/**
	 * Each row is one scene's sequence of two-int pairs, and the second int of every pair is 0 or
	 * 1.
	 */
	public int[][][] gameStoryMovieColor;

	/**
	 * Java runs the GameData2 constructor first, then this class's field initializers, then this
	 * body. If GameData2's constructor reaches any field of this class through an overridden
	 * method, that field is still null.
	 */
	public GameData3() {
		mapIndex = new int[] {
				0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
				10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
				20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
				30, 31, 32, 35, 36, 37, 38, 39, 40, 41,
				42, 43, 44, 45, 46, 47, 48, 49, 50, 51,
				52, 55, 56, 57, 58, 59, 60, 61, 62, 63,
				64, 65, 66, 67, 68, 69, 70, 71, 75, 97,
				98, 99 };

		// Sequences 0 and 1 hold a single pair each, and sequence 5 holds six all-zero pairs. In
		// sequences 2 to 4 the first and last pairs carry flag 0 and the inner pairs carry flag 1.
		// Sequence 2 alternates between two values, while sequence 4 repeats one value five times.
		gameStoryMovieColor = new int[][][] {
				{ {723723, 0} },
				{ {723723, 0} },
				{ {2034177, 0}, {4278876, 1}, {2034177, 1}, {4278876, 1}, {2034177, 0} },
				{ {0, 0}, {0, 1}, {0, 1}, {0, 0} },
				{ {4278876, 0}, {4278876, 1}, {4278876, 1}, {4278876, 1}, {4278876, 0} },
				{ {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0} } };
	}
}
