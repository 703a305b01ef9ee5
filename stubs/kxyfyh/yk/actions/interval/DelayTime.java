package kxyfyh.yk.actions.interval;

/**
 * 引擎替身（stubs/）：等待。
 */
public class DelayTime extends IntervalAction {
	private DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime action(float duration) {
		return new DelayTime(duration);
	}
}
