package kxyfyh.yk.action;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：重复动作。action(a) 一直重复；action(a, n) 共做 n+1 遍。
 */
public class RepeatForever extends Action {
	private final Action action;
	private final int times;
	private int count;

	private RepeatForever(Action action, int times) {
		this.action = action;
		this.times = times;
	}

	public static RepeatForever action(Action action) {
		return new RepeatForever(action, -1);
	}

	public static RepeatForever action(Action action, int n) {
		return new RepeatForever(action, n);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		count = 0;
		action.start(target);
	}

	@Override
	public void step(float dt) {
		if (isDone()) {
			return;
		}
		action.step(dt);
		if (!isStopped() && action.isDone()) {
			action.stop();
			count++;
			if (!isDone()) {
				action.start(target);
			}
		}
	}

	@Override
	public boolean isDone() {
		return times >= 0 && count > times;
	}

	@Override
	public void stop() {
		super.stop();
		action.stop();
	}
}
