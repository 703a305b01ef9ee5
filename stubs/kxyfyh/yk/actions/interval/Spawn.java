package kxyfyh.yk.actions.interval;

import kxyfyh.yk.action.Action;
import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：同时做一组动作，全部做完才算完。
 */
public class Spawn extends Action {
	private final Action[] actions;
	private boolean[] done;

	private Spawn(Action[] actions) {
		this.actions = actions;
	}

	public static Spawn actions(Action... actions) {
		return new Spawn(actions);
	}

	@Override
	public void start(YKNode target) {
		super.start(target);
		done = new boolean[actions.length];
		for (Action a : actions) {
			a.start(target);
		}
	}

	@Override
	public void step(float dt) {
		for (int i = 0; i < actions.length && !isStopped(); i++) {
			if (!done[i]) {
				actions[i].step(dt);
				if (!isStopped() && actions[i].isDone()) {
					done[i] = true;
					actions[i].stop();
				}
			}
		}
	}

	@Override
	public boolean isDone() {
		for (boolean d : done) {
			if (!d) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void stop() {
		super.stop();
		for (int i = 0; i < actions.length; i++) {
			if (!done[i]) {
				actions[i].stop();
			}
		}
	}
}
