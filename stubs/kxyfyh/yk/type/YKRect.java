package kxyfyh.yk.type;

/**
 * 引擎替身（stubs/）：矩形，point 为左上角，size 为大小。
 */
public class YKRect {
	public YKPointF point;
	public YKSizeF size;

	public YKRect(float x, float y, float width, float height) {
		point = new YKPointF(x, y);
		size = new YKSizeF(width, height);
	}

	public YKRect(YKRect r) {
		this(r.point.x, r.point.y, r.size.width, r.size.height);
	}
}
