/*
 * Drives the real MainActivity under Robolectric as a player would. Chained navigation helpers tap
 * through the title, menu, mode, map and level screens. Low-level helpers turn screen coordinates
 * into MotionEvents sent straight to the YKDirector, and advance the paused main looper so game
 * time passes. Others read back toasts, dialogs, the running layer and rendered frames. Each
 * navigation helper calls the previous one, so any of them starts again from the title screen and
 * must be called right after construction.
 */
package hll.dgs.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKNode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * 宿主：在 Robolectric 中启动 MainActivity，并像玩家一样点击、拖动、按返回键、等待。
 */
public class GameHost {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	public GameHost() {
		// 宿主给 MediaPlayer 的媒体信息：立即准备好，长一小时。Robolectric 的 MediaPlayer 循环播放时
		// 每播完一遍排队的消息翻倍，曲子要长过一次测试
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// setup() takes the activity through create, start and resume, so the game is on screen
		// when the constructor returns.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** 启动前写入存档，如老玩家已看过引导：prefs().putBoolean("第一玩", false).commit() */
	public static SharedPreferences.Editor prefs() {
		// Writes to the same preferences file the game loads at launch, so values must be
		// committed before a GameHost is built to take effect.
		return RuntimeEnvironment.getApplication().getSharedPreferences("userMsg", 0).edit();
	}

	/** 标题淡入后点开始，到主菜单 */
	public GameHost toMenu() {
		// The waits cover the title fade-in and the start button's delay; a tap made earlier is
		// ignored, as LaunchTest checks.
		idle(2.6);
		tapAt(0, 120);
		idle(2.1);
		return this;
	}

	/** 主菜单点开始，到模式选择 */
	public GameHost toRank() {
		toMenu();
		tapAt(0, -133.5f);
		idle(3.6);
		return this;
	}

	/** 模式选择点第一张地图，到选关 */
	public GameHost toLevels() {
		toRank();
		tapAt(-186, 0);
		idle(2.1);
		return this;
	}

	/** 选关点第 level 关（从 0 数），到战前准备 */
	public GameHost toSkill(int level) {
		toLevels();
		// Five levels per row. Level 7 gives x = -250 + 2*125 = 0 on the lower row (y = 80);
		// levels 0 to 4 sit on the upper row.
		tapAt(-250 + (level % 5) * 125, level <= 4 ? -80 : 80);
		idle(2.1);
		return this;
	}

	/** 战前准备点开始，进入战斗 */
	public GameHost toPlay(int level) {
		toSkill(level);
		tapAt(327, 212);
		idle(2.1);
		return this;
	}

	public YKDirector director() {
		return YKDirector.sharedDirector();
	}

	/** 游戏时间过去 seconds 秒 */
	public void idle(double seconds) {
		// Robolectric's paused main looper only runs queued work when told to; this advances its
		// clock and runs everything due in that span, which is how frames and transitions happen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** 一帧帧等到 done 成立，最多 seconds 秒 */
	public boolean idleUntil(java.util.function.BooleanSupplier done, double seconds) {
		// Checks before each 0.05 s step and once more at the end, so a 2-second limit means about
		// 40 steps; returns false if done never held.
		for (double t = 0; t < seconds; t += 0.05) {
			if (done.getAsBoolean()) {
				return true;
			}
			idle(0.05);
		}
		return done.getAsBoolean();
	}

	/** 在屏幕中心为原点的像素坐标处按下 */
	public void down(float dx, float dy) {
		// Offsets here are raw pixels from the screen centre, unlike tapAt, which scales design
		// units first.
		touch(MotionEvent.ACTION_DOWN, Tools.SCREEN_WIDTH_H + dx, Tools.SCREEN_HEIGHT_H + dy);
	}

	public void move(float dx, float dy) {
		touch(MotionEvent.ACTION_MOVE, Tools.SCREEN_WIDTH_H + dx, Tools.SCREEN_HEIGHT_H + dy);
	}

	public void up(float dx, float dy) {
		touch(MotionEvent.ACTION_UP, Tools.SCREEN_WIDTH_H + dx, Tools.SCREEN_HEIGHT_H + dy);
		idle(0.05);
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now. The event goes to the director rather than
		// through the activity's view tree, and is recycled after dispatch.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		director().dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Takes absolute screen pixels; the short idle lets the game handle the release before the
	 * next step.
	 */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.05);
	}

	/** 以设计坐标（屏幕中心为原点）点击 */
	public void tapAt(float dx, float dy) {
		// Scales a design offset to this screen, then adds the half-screen size to get absolute
		// pixels.
		tap(Tools.SCREEN_WIDTH_H + Tools.scaleSzieX(dx), Tools.SCREEN_HEIGHT_H + Tools.scaleSzieY(dy));
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Five evenly spaced moves, each followed by a short idle. A drag from x 800 to 100 passes
		// through 660, 520, 380, 240, then 100.
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			idle(0.02);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle(0.05);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	/** 点最近的对话框的按钮（AlertDialog.BUTTON_POSITIVE 或 BUTTON_NEGATIVE） */
	public void dialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		// Runs whatever the button's click posted to the main looper before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 运行中场景的层 */
	public YKLayer layer() {
		// Returns the first YKLayer child of the running scene, or null when it has none.
		Scene scene = director().getRunningScene();
		for (YKNode n : scene.getChilds()) {
			if (n instanceof YKLayer) {
				return (YKLayer) n;
			}
		}
		return null;
	}

	public String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** 出现过的对话框：【标题】信息 */
	public List<String> dialogs() {
		List<String> texts = new ArrayList<String>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog) {
				CharSequence title = shadowOf((AlertDialog) d).getTitle();
				// A dialog without a title yields just its message, so callers can tell an
				// untitled dialog from a titled one.
				texts.add((title == null || title.length() == 0 ? "" : "【" + title + "】")
						+ shadowOf((AlertDialog) d).getMessage());
			}
		}
		return texts;
	}

	/** 把屏幕画成 PNG */
	public Bitmap screenshot(File file) throws IOException {
		// Renders one frame through the director into an off-screen bitmap of the full screen
		// size; pass null to get the bitmap without writing a file.
		Bitmap bitmap = Bitmap.createBitmap(Tools.SCREEN_WIDTH, Tools.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		director().draw(new Canvas(bitmap));
		if (file != null) {
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		return bitmap;
	}
}
