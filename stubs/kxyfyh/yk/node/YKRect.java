package kxyfyh.yk.node;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 引擎替身（stubs/）：矩形节点，w x h，按锚点居中，填充并描边。
 * 填充色自身的透明度再乘以节点的透明度。
 */
public class YKRect extends YKNode {
	private final boolean fill;
	private final int fillColor, strokeColor;
	private final Paint paint = new Paint();

	public YKRect(float x, float y, float w, float h, boolean fill, int fillColor, int strokeColor) {
		setPosition(x, y);
		setContentSize(w, h);
		this.fill = fill;
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
	}

	@Override
	protected void draw(Canvas canvas) {
		if (fill) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			paint.setAlpha((int) (Color.alpha(fillColor) * drawAlpha));
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(strokeColor);
		paint.setAlpha((int) (Color.alpha(strokeColor) * drawAlpha));
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
	}
}
