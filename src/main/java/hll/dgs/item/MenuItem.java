package hll.dgs.item;

import game.data.GD;

import kxyfyh.yk.menu.YKMenuItem;
import kxyfyh.yk.sound.YKSoundManage;
import kxyfyh.yk.type.Image;

public class MenuItem extends YKMenuItem {

	public MenuItem(Image normal, Image selected) {
		super(normal, selected);
	}
	
	/**
	 * Plays the click sound GD.按键点击 before the default activation.
	 */
	@Override
	public void activate() {
		YKSoundManage.sharedScheduler().play(GD.按键点击);
		super.activate();
	}
}
