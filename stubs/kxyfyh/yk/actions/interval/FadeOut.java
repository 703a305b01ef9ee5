package kxyfyh.yk.actions.interval;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：从开始时的透明度渐变到 0。
 */
public class FadeOut extends IntervalAction {
	private int from;

	private FadeOut(float duration) {
		super(duration);
	}

	public static FadeOut action(float duration) {
		return new FadeOut(duration);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		from = target.getOpacity();
	}

	@Override
	public void update(float t) {
		target.setOpacity(Math.round(from * (1 - t)));
	}
}
