package kxyfyh.yk.action;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：动作基类。start 定下目标，每帧 step，isDone 为真后停下并丢掉。
 * 停下的动作不再被 step。
 */
public class Action {
	protected YKNode target;
	private boolean stopped;

	public void start(YKNode target) {
		this.target = target;
		stopped = false;
	}

	public void step(float dt) {
	}

	public boolean isDone() {
		return true;
	}

	public void stop() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}
}
