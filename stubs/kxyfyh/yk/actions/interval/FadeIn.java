package kxyfyh.yk.actions.interval;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：从开始时的透明度渐变到 255。
 */
public class FadeIn extends IntervalAction {
	private int from;

	private FadeIn(float duration) {
		super(duration);
	}

	public static FadeIn action(float duration) {
		return new FadeIn(duration);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		from = target.getOpacity();
	}

	@Override
	public void update(float t) {
		target.setOpacity(Math.round(from + (255 - from) * t));
	}
}
