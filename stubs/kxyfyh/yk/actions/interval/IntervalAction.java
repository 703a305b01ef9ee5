package kxyfyh.yk.actions.interval;

import kxyfyh.yk.action.FiniteTimeAction;

/**
 * 引擎替身（stubs/）：持续一段时间的动作。
 */
public class IntervalAction extends FiniteTimeAction {
	public IntervalAction(float duration) {
		super(duration);
	}
}
