package kxyfyh.yk.type;

/**
 * 引擎替身（stubs/）：尺寸。
 */
public class YKSize {
	public float width, height;

	public YKSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
