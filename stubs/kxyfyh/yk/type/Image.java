package kxyfyh.yk.type;

import android.graphics.Bitmap;

/**
 * 引擎替身（stubs/）：一张已载入的图片。
 */
public class Image {
	private final Bitmap bitmap;

	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getImage() {
		return bitmap;
	}
}
