package kxyfyh.yk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import kxyfyh.tool.Tools;
import kxyfyh.yk.type.Image;

/**
 * 引擎替身（stubs/）：图片缓存。读资源 image/&lt;id&gt;.png，按 Tools.scalex/scaley 缩放后缓存。
 * 去掉缓存项不影响仍持有图片的精灵。
 */
public class YKImage {
	private static final HashMap<Integer, Image> cache = new HashMap<Integer, Image>();
	private static YKDirector director;

	public static Image getSImageForID(int id) {
		if (director != YKDirector.sharedDirector()) {
			cache.clear();
			director = YKDirector.sharedDirector();
		}
		Image image = cache.get(id);
		if (image == null) {
			try (InputStream in = director.getActivity().getAssets().open("image/" + id + ".png")) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (Tools.scalex != 1 || Tools.scaley != 1) {
					b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * Tools.scalex)),
							Math.max(1, Math.round(b.getHeight() * Tools.scaley)), true);
				}
				image = new Image(b);
			} catch (IOException e) {
				throw new IllegalStateException("图片 " + id + " 缺失", e);
			}
			cache.put(id, image);
		}
		return image;
	}

	public static void removeImage(int... ids) {
		for (int id : ids) {
			cache.remove(id);
		}
	}

	/** 去掉缓存中的这张图片 */
	public static void removeImage(Image image) {
		cache.values().remove(image);
	}

	public static void removeAllImage() {
		cache.clear();
	}
}
