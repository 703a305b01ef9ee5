package kxyfyh.yk.action;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：把动作按整段 interval 一跳一跳地推进。
 */
public class Scatter extends Action {
	private final Action action;
	private final float interval;
	private float time;

	private Scatter(Action action, float interval) {
		this.action = action;
		this.interval = interval;
	}

	public static Scatter action(Action action, float interval) {
		return new Scatter(action, interval);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		time = 0;
		action.start(target);
	}

	@Override
	public void step(float dt) {
		time += dt;
		while (time >= interval && !isStopped()) {
			time -= interval;
			action.step(interval);
			if (action.isDone()) {
				break;
			}
		}
	}

	@Override
	public boolean isDone() {
		return action.isDone();
	}

	@Override
	public void stop() {
		super.stop();
		action.stop();
	}
}
