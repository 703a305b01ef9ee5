package kxyfyh.yk.node;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kxyfyh.yk.YKImage;
import kxyfyh.yk.type.Image;
import kxyfyh.yk.type.YKRect;

/**
 * 引擎替身（stubs/）：图片精灵。内容大小为图片大小；画图片中 getRect() 所指的部分，
 * 放在内容框的左上角。
 */
public class YKSprite extends YKNode {
	private final Image image;
	private final YKRect rect;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public YKSprite(Image image) {
		this.image = image;
		float w = image.getImage().getWidth();
		float h = image.getImage().getHeight();
		setContentSize(w, h);
		rect = new YKRect(0, 0, w, h);
	}

	public static YKSprite getSSprite(int id) {
		return new YKSprite(YKImage.getSImageForID(id));
	}

	/** 活的源矩形，改它即改所画部分 */
	public YKRect getRect() {
		return rect;
	}

	public Image getImage() {
		return image;
	}

	@Override
	protected void draw(Canvas canvas) {
		if (rect.size.width <= 0 || rect.size.height <= 0) {
			return;
		}
		paint.setAlpha((int) (255 * drawAlpha));
		Rect src = new Rect((int) rect.point.x, (int) rect.point.y,
				(int) (rect.point.x + rect.size.width), (int) (rect.point.y + rect.size.height));
		canvas.drawBitmap(image.getImage(), src, new RectF(0, 0, rect.size.width, rect.size.height), paint);
	}
}
