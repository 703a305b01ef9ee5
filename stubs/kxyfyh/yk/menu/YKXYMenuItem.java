package kxyfyh.yk.menu;

import android.graphics.Canvas;

import kxyfyh.yk.type.Image;

/**
 * 引擎替身（stubs/）：按下时把按下图片叠在常态图片上的按钮。
 */
public class YKXYMenuItem extends YKMenuItem {
	public YKXYMenuItem(Image normal, Image selected) {
		super(normal, selected);
	}

	@Override
	protected void drawSelected(Canvas canvas) {
		drawNormal(canvas);
		super.drawSelected(canvas);
	}
}
