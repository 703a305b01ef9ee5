package kxyfyh.yk.type;

/**
 * 引擎替身（stubs/）：浮点坐标。
 */
public class YKPointF {
	public float x, y;

	public YKPointF(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
