package kxyfyh.yk.type;

/**
 * 引擎替身（stubs/）：浮点尺寸。
 */
public class YKSizeF {
	public float width, height;

	public YKSizeF(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
