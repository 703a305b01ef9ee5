package kxyfyh.yk;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.action.YKActionManage;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.touch.YKTouchManage;
import kxyfyh.yk.transitions.FadeTransition;

/**
 * 引擎替身（stubs/）：导演，即 MainActivity 所显示的 View。
 * 管场景栈；主线程 Handler 上约每秒 60 帧推进动作并重画；把触屏与返回键交给当前场景。
 */
public class YKDirector extends View {
	private static YKDirector shared;
	private final Activity activity;
	private final Vector<Scene> scenes = new Vector<Scene>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean looping;
	private long lastTime;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = Math.min(0.1f, (now - lastTime) / 1000f);
			lastTime = now;
			YKActionManage.sharedManager().update(dt);
			invalidate();
			if (looping) {
				handler.postDelayed(this, 16);
			}
		}
	};

	public YKDirector(Activity activity) {
		super(activity);
		this.activity = activity;
		shared = this;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		Tools.setScreen(dm.widthPixels, dm.heightPixels);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static YKDirector sharedDirector() {
		return shared;
	}

	public Activity getActivity() {
		return activity;
	}

	/** 栈顶场景 */
	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.lastElement();
	}

	public void push(Scene scene) {
		Scene old = getRunningScene();
		if (old != null) {
			old.onExit();
		}
		if (scene instanceof FadeTransition) {
			((FadeTransition) scene).setOutgoing(old);
		}
		scenes.add(scene);
		scene.onEnter();
	}

	public void replaceScene(Scene scene) {
		Scene old = scenes.isEmpty() ? null : scenes.remove(scenes.size() - 1);
		if (old != null) {
			old.onExit();
			old.cleanup();
		}
		if (scene instanceof FadeTransition) {
			((FadeTransition) scene).setOutgoing(old);
		}
		scenes.add(scene);
		scene.onEnter();
	}

	/** 弹出栈顶场景；弹空则结束 Activity */
	public void popScene() {
		if (scenes.isEmpty()) {
			return;
		}
		Scene old = scenes.remove(scenes.size() - 1);
		old.onExit();
		old.cleanup();
		if (scenes.isEmpty()) {
			activity.finish();
		} else {
			getRunningScene().onEnter();
		}
	}

	/** 过渡结束：进来的场景接替过渡在栈中的位置 */
	public void endTransition(FadeTransition transition, Scene incoming) {
		int i = scenes.indexOf(transition);
		if (i >= 0) {
			scenes.set(i, incoming);
		}
		transition.onExit();
		transition.cleanup();
		if (!incoming.isRunning()) {
			incoming.onEnter();
		}
		incoming.onEnterTransitionDidFinish();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		requestFocus();
		onResume();
	}

	@Override
	protected void onDetachedFromWindow() {
		onPause();
		super.onDetachedFromWindow();
	}

	public void onPause() {
		looping = false;
		handler.removeCallbacks(frame);
	}

	public void onResume() {
		if (!looping) {
			looping = true;
			lastTime = SystemClock.uptimeMillis();
			handler.postDelayed(frame, 16);
		}
	}

	/** 结束运行中的场景 */
	public void onExit() {
		onPause();
		Scene top = getRunningScene();
		if (top != null && top.isRunning()) {
			top.onExit();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		Scene top = getRunningScene();
		if (top != null) {
			top.visit(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!(getRunningScene() instanceof FadeTransition)) {
			YKTouchManage.sharedDispatcher().dispatch(event);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		Scene top = getRunningScene();
		if (top != null) {
			top.onTouchBack();
		}
		return true;
	}
}
