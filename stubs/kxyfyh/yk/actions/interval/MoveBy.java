package kxyfyh.yk.actions.interval;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：在时长内移动 (dx, dy)，按增量加到当前位置上。
 */
public class MoveBy extends IntervalAction {
	private final float dx, dy;
	private float last;

	public MoveBy(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy action_2(float duration, float dx, float dy) {
		return new MoveBy(duration, dx, dy);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		last = 0;
	}

	@Override
	public void update(float t) {
		float d = t - last;
		last = t;
		target.setPosition(target.getPositionX() + dx * d, target.getPositionY() + dy * d);
	}
}
