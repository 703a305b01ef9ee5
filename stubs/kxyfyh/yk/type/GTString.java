package kxyfyh.yk.type;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

import kxyfyh.yk.YKImage;
import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：图片字串。每个认得的字符画成它的图片，并排，宽为各图之和。
 */
public class GTString extends YKNode {
	/** 第 i 个字符对应图片 ids[i] */
	public static class Manage {
		private final String chars;
		private final short[] ids;

		public Manage(String chars, short... ids) {
			this.chars = chars;
			this.ids = ids;
		}

		public GTString creatString() {
			return new GTString(this);
		}

		public GTString creatString(int value) {
			GTString s = new GTString(this);
			s.setValue(value);
			return s;
		}
	}

	private final Manage manage;
	private final Vector<Image> images = new Vector<Image>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	private GTString(Manage manage) {
		this.manage = manage;
	}

	public void setValue(int value) {
		setValue(String.valueOf(value));
	}

	public void setValue(String text) {
		images.clear();
		float w = 0, h = 0;
		for (int i = 0; i < text.length(); i++) {
			int k = manage.chars.indexOf(text.charAt(i));
			if (k >= 0 && k < manage.ids.length) {
				Image image = YKImage.getSImageForID(manage.ids[k]);
				images.add(image);
				w += image.getImage().getWidth();
				h = Math.max(h, image.getImage().getHeight());
			}
		}
		setContentSize(w, h);
	}

	@Override
	protected void draw(Canvas canvas) {
		paint.setAlpha((int) (255 * drawAlpha));
		float x = 0;
		for (Image image : images) {
			Bitmap b = image.getImage();
			canvas.drawBitmap(b, x, (getHeight() - b.getHeight()) / 2, paint);
			x += b.getWidth();
		}
	}
}
