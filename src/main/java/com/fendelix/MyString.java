/*
 * Static tables of the game's Chinese text: tutorial lines looked up by index, and loading tips
 * stored as rows of a heading and one line.
 */
package com.fendelix;

public class MyString {
	/**
	 * The on-screen tutorial lines, indexed by the one-byte entries of GameData3.teachPropData.
	 */
	public static String[] teachLetterInScreen = {
			"如果觉得迷路了，点击地图图标查看地图吧！",
			"按住【攻击】就可以进行连续的武器攻击。",
			"你的角色可以在空中【二段跳跃】",
			"按【下】可以蹲下，能躲避很多攻击。",
			"【下+跳跃】可以从高台向下跳跃。",
			"如果武器拥有技能，点击【左侧技能图标】就可以使用！",
			"如果武器拥有魔法，点击【右侧技能图标】就可以使用！",
			"在空中【下+攻击】，可以直接向地面发起攻击。",
			"【上+攻击】，可将敌人挑空进行连击。" };

	/**
	 * Tips drawn while loading, one row of lines per tip.
	 */
	public static String[][] draeTipsString = {
			{ "小提示：", "生命值低于30%，系统会自动使用血瓶。" },
			{ "小提示：", "缺钱的时候，就在商店出售一些道具吧。" },
			{ "小提示：", "随时可以使用回城卷轴返回扭曲空间。" } };
}
