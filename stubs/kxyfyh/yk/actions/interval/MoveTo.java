package kxyfyh.yk.actions.interval;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：从开始时的位置移到 (x, y)。
 */
public class MoveTo extends IntervalAction {
	private final float x, y;
	private float sx, sy;

	private MoveTo(float duration, float x, float y) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	public static MoveTo action(float duration, float x, float y) {
		return new MoveTo(duration, x, y);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		sx = target.getPositionX();
		sy = target.getPositionY();
	}

	@Override
	public void update(float t) {
		target.setPosition(sx + (x - sx) * t, sy + (y - sy) * t);
	}
}
