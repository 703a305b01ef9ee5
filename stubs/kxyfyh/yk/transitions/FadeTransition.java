package kxyfyh.yk.transitions;

import android.graphics.Canvas;
import android.graphics.Color;

import kxyfyh.yk.YKDirector;
import kxyfyh.yk.action.FiniteTimeAction;
import kxyfyh.yk.node.Scene;

/**
 * 引擎替身（stubs/）：淡入淡出过渡。前一半离开的场景渐渐盖上颜色，后一半进来的场景从颜色中出来；
 * 过渡中不接输入，结束时进来的场景接替过渡在栈中的位置。
 */
public class FadeTransition extends Scene {
	private final float duration;
	private final Scene incoming;
	private final int color;
	private Scene outgoing;
	private float progress;
	private boolean entered;

	private FadeTransition(float duration, Scene incoming, int color) {
		this.duration = duration;
		this.incoming = incoming;
		this.color = color;
	}

	public static FadeTransition transition(float duration, Scene scene, int color) {
		return new FadeTransition(duration, scene, color);
	}

	/** 导演在压栈时交来离开的场景 */
	public void setOutgoing(Scene outgoing) {
		this.outgoing = outgoing;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		runAction(new FiniteTimeAction(duration) {
			@Override
			public void update(float t) {
				progress = t;
				if (t >= 0.5f && !entered) {
					entered = true;
					incoming.onEnter();
				}
				if (t >= 1) {
					YKDirector.sharedDirector().endTransition(FadeTransition.this, incoming);
				}
			}
		});
	}

	@Override
	public void onExit() {
		super.onExit();
		if (entered && progress < 1) {
			incoming.onExit();
		}
	}

	@Override
	public boolean onTouchBack() {
		return false;
	}

	@Override
	public void visit(Canvas canvas) {
		Scene scene = progress < 0.5f ? outgoing : incoming;
		if (scene != null) {
			scene.visit(canvas);
		}
		float cover = progress < 0.5f ? progress * 2 : (1 - progress) * 2;
		canvas.drawColor(Color.argb((int) (Color.alpha(color) * cover), Color.red(color),
				Color.green(color), Color.blue(color)));
	}
}
