package kxyfyh.yk.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import kxyfyh.yk.type.Image;

/**
 * 引擎替身（stubs/）：菜单按钮，内容大小为常态图片；按下时画按下图片，禁用时画常态图片。
 */
public class YKMenuItem extends ChickNode {
	protected Image normal, selected;
	private boolean enable = true;
	public boolean isSelect;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public YKMenuItem(Image normal, Image selected) {
		this.normal = normal;
		this.selected = selected;
		setContentSize(normal.getImage().getWidth(), normal.getImage().getHeight());
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/** 带着当前透明度的画笔 */
	public Paint getPaint() {
		return paint;
	}

	@Override
	protected void draw(Canvas canvas) {
		paint.setAlpha((int) (255 * drawAlpha));
		if (!enable) {
			drawDisabled(canvas);
		} else if (isSelect) {
			drawSelected(canvas);
		} else {
			drawNormal(canvas);
		}
	}

	protected void drawNormal(Canvas canvas) {
		canvas.drawBitmap(normal.getImage(), 0, 0, paint);
	}

	protected void drawSelected(Canvas canvas) {
		canvas.drawBitmap(selected.getImage(), 0, 0, paint);
	}

	protected void drawDisabled(Canvas canvas) {
		drawNormal(canvas);
	}
}
