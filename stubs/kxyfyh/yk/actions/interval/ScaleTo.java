package kxyfyh.yk.actions.interval;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：缩放到 s。
 */
public class ScaleTo extends IntervalAction {
	private final float scale;
	private float sx, sy;

	private ScaleTo(float duration, float scale) {
		super(duration);
		this.scale = scale;
	}

	public static ScaleTo action(float duration, float scale) {
		return new ScaleTo(duration, scale);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		sx = target.getScaleX();
		sy = target.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScale(sx + (scale - sx) * t, sy + (scale - sy) * t);
	}
}
