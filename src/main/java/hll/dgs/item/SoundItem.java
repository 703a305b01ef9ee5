/*
 * Menu item that toggles sound effects through YKSoundManage. Each time it draws, it picks the on
 * or off image from that manager's state, so it stays in step with changes made elsewhere. The
 * images are static and load once with the class. Pressing it flips the state and then runs
 * MenuItem's click handling.
 */
package hll.dgs.item;

import android.graphics.Canvas;

import game.data.GD;

import kxyfyh.yk.YKImage;
import kxyfyh.yk.sound.YKSoundManage;
import kxyfyh.yk.type.Image;

/**
* 音效开关
*
**/
public class SoundItem extends MenuItem{
	
	private static Image normal_open = YKImage.getSImageForID(GD.中途菜单_音效);
	private static Image normal_open_ = YKImage.getSImageForID(GD.中途菜单_音效);
	private static Image normal_close = YKImage.getSImageForID(GD.中途菜单_音效关);
	private static Image normal_close_ = YKImage.getSImageForID(GD.中途菜单_音效关);
	
	public SoundItem() {
		super(normal_open,normal_open_);
	}
	
	@Override
	protected void drawNormal(Canvas canvas) {
		if (YKSoundManage.sharedScheduler().isOpen()) {
			canvas.drawBitmap(normal_open.getImage(), 0, 0, getPaint());
		}else {
			canvas.drawBitmap(normal_close.getImage(), 0, 0, getPaint());
		}
	}
	@Override
	protected void drawSelected(Canvas canvas) {
		canvas.save();
		drawNormal(canvas);
		if (YKSoundManage.sharedScheduler().isOpen()) {
			canvas.drawBitmap(normal_open_.getImage(), 0, 0, getPaint());
		}else {
			canvas.drawBitmap(normal_close_.getImage(), 0, 0, getPaint());
		}
		canvas.restore();
	}
	@Override
	protected void drawDisabled(Canvas canvas) {
		// The disabled state draws with YKMenuItem's selected rendering instead of the state-based
		// images.
		super.drawSelected(canvas);
	}
	@Override
	public void activate() {
		// The state is toggled before super plays the click sound GD.按键点击.
		YKSoundManage.sharedScheduler().setOpen(!YKSoundManage.sharedScheduler().isOpen());
		super.activate();
	}
}
