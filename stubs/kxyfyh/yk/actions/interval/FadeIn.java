package kxyfyh.yk.actions.interval;

/**
 * 引擎替身（stubs/）：从开始时的透明度渐变到 255。
 */
public class FadeIn extends FadeTo {
	private FadeIn(float duration) {
		super(duration, 255);
	}

	public static FadeIn action(float duration) {
		return new FadeIn(duration);
	}
}
