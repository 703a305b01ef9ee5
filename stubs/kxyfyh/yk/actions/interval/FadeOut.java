package kxyfyh.yk.actions.interval;

/**
 * 引擎替身（stubs/）：从开始时的透明度渐变到 0。
 */
public class FadeOut extends FadeTo {
	private FadeOut(float duration) {
		super(duration, 0);
	}

	public static FadeOut action(float duration) {
		return new FadeOut(duration);
	}
}
