package kxyfyh.yk.actions.interval;

import kxyfyh.yk.action.Action;
import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：依次做完一串动作；做完一个，下一个在同一帧开始。
 */
public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	private Sequence(Action[] actions) {
		this.actions = actions;
	}

	public static Sequence actions(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		index = 0;
		if (actions.length > 0) {
			actions[0].start(target);
		}
	}

	@Override
	public void step(float dt) {
		if (isDone()) {
			return;
		}
		actions[index].step(dt);
		while (!isStopped() && actions[index].isDone()) {
			actions[index].stop();
			if (++index >= actions.length) {
				return;
			}
			actions[index].start(target);
			actions[index].step(0);
		}
	}

	@Override
	public boolean isDone() {
		return index >= actions.length;
	}

	@Override
	public void stop() {
		super.stop();
		if (!isDone()) {
			actions[index].stop();
		}
	}
}
