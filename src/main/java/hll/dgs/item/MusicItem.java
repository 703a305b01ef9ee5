/*
 * Menu item that toggles background music through YKMusicManage. On every draw it picks the on or
 * off image from the manager's current state, not from a flag of its own. The four images load
 * once, when the class loads. activate flips the state before MenuItem plays its click sound.
 */
package hll.dgs.item;

import android.graphics.Canvas;

import game.data.GD;

import kxyfyh.yk.YKImage;
import kxyfyh.yk.music.YKMusicManage;
import kxyfyh.yk.type.Image;

/**
 * 音乐开关
 **/
public class MusicItem extends MenuItem {

	
	private static Image normal_open = YKImage.getSImageForID(GD.中途菜单_音乐开);
	private static Image normal_open_ = YKImage.getSImageForID(GD.中途菜单_音乐开);
	private static Image normal_close = YKImage.getSImageForID(GD.中途菜单_音乐关);
	private static Image normal_close_ = YKImage.getSImageForID(GD.中途菜单_音乐关);
	
	public MusicItem() {
		super(normal_open,normal_open_);
	}
	
	@Override
	protected void drawNormal(Canvas canvas) {
		if (YKMusicManage.sharedScheduler().isOpen()) {
			canvas.drawBitmap(normal_open.getImage(), 0, 0, getPaint());
		}else {
			canvas.drawBitmap(normal_close.getImage(), 0, 0, getPaint());
		}
	}
	@Override
	protected void drawSelected(Canvas canvas) {
		canvas.save();
		drawNormal(canvas);
		if (YKMusicManage.sharedScheduler().isOpen()) {
			canvas.drawBitmap(normal_open_.getImage(), 0, 0, getPaint());
		}else {
			canvas.drawBitmap(normal_close_.getImage(), 0, 0, getPaint());
		}
		canvas.restore();
	}
	@Override
	protected void drawDisabled(Canvas canvas) {
		// Disabled rendering reuses YKMenuItem's selected drawing and skips the state-based images
		// here.
		super.drawSelected(canvas);
	}
	@Override
	public void activate() {
		YKMusicManage.sharedScheduler().setOpen(!YKMusicManage.sharedScheduler().isOpen());
		super.activate();
	}
}
