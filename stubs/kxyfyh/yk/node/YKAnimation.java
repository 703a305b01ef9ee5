package kxyfyh.yk.node;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kxyfyh.yk.YKImage;
import kxyfyh.yk.action.Action;

/**
 * 引擎替身（stubs/）：动画节点，把当前帧的图片画在位置的正中。
 */
public class YKAnimation extends YKNode {
	private final AnimationData data;
	private int set, frame;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public YKAnimation(AnimationData data) {
		this.data = data;
	}

	/** 显示第 set 组第 frame 帧 */
	public void setFrameType(int set, int frame) {
		this.set = set;
		this.frame = frame;
	}

	/** 游戏从不添加帧变化监听，故没有可清的 */
	public void removeAllChangeListener() {
	}

	@Override
	protected void draw(Canvas canvas) {
		if (frame >= data.getFrameCount(set)) {
			return;
		}
		Bitmap b = YKImage.getSImageForID(data.getFrameID(set, frame)).getImage();
		paint.setAlpha((int) (255 * drawAlpha));
		canvas.drawBitmap(b, -b.getWidth() / 2f, -b.getHeight() / 2f, paint);
	}

	/**
	 * 播放一组帧：count 为 -1 时一直循环，为 n 时播 n+1 遍并停在最后一帧。
	 */
	public static class AniAction extends Action {
		private final int set, count;
		private float elapsed;
		private boolean done;

		private AniAction(int set, int count) {
			this.set = set;
			this.count = count;
		}

		public static AniAction action(int set, int count) {
			return new AniAction(set, count);
		}

		@Override
		public void start(YKNode target) {
			super.start(target);
			elapsed = 0;
			done = false;
			((YKAnimation) target).setFrameType(set, 0);
		}

		@Override
		public void step(float dt) {
			YKAnimation a = (YKAnimation) target;
			int n = a.data.getFrameCount(set);
			elapsed += dt;
			int f = (int) (elapsed / 0.1f + 0.0001f);
			if (n == 0 || (count >= 0 && f >= n * (count + 1))) {
				done = true;
				a.setFrameType(set, Math.max(0, n - 1));
			} else {
				a.setFrameType(set, f % n);
			}
		}

		@Override
		public boolean isDone() {
			return done;
		}
	}
}
