package kxyfyh.yk.actions.interval;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：FadeIn 与 FadeOut 共用，从开始时的透明度渐变到 to。
 */
abstract class FadeTo extends IntervalAction {
	private final int to;
	private int from;

	FadeTo(float duration, int to) {
		super(duration);
		this.to = to;
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		from = target.getOpacity();
	}

	@Override
	public void update(float t) {
		target.setOpacity(Math.round(from + (to - from) * t));
	}
}
