package kxyfyh.yk.action;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：有时长的动作，经过的时间换成 0..1 交给 update。
 */
public class FiniteTimeAction extends Action {
	protected float duration;
	protected float elapsed;

	public FiniteTimeAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	public void update(float t) {
	}
}
