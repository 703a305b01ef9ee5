package kxyfyh.tool;

import java.util.Random;

/**
 * 引擎替身（stubs/）：屏幕尺寸与缩放工具，只含游戏调用的成员。
 * 设计尺寸为 854 x 480，由 YKDirector 构造时按屏幕像素设定。
 */
public class Tools {
	public static int SCREEN_WIDTH = 854;
	public static int SCREEN_HEIGHT = 480;
	public static float SCREEN_WIDTH_H = 427;
	public static float SCREEN_HEIGHT_H = 240;
	public static float scalex = 1;
	public static float scaley = 1;
	private static final Random random = new Random();

	/** 按屏幕像素设定尺寸与缩放 */
	public static void setScreen(int width, int height) {
		SCREEN_WIDTH = width;
		SCREEN_HEIGHT = height;
		SCREEN_WIDTH_H = width / 2f;
		SCREEN_HEIGHT_H = height / 2f;
		scalex = width / 854f;
		scaley = height / 480f;
	}

	public static float scaleSzieX(float v) {
		return v * scalex;
	}

	public static float scaleSzieY(float v) {
		return v * scaley;
	}

	/** [0, n) 的随机整数 */
	public static int nextInt(int n) {
		return random.nextInt(n);
	}
}
