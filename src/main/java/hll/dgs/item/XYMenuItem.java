/*
 * XY menu button that plays the click sound after the default activation and shifts its drawing by
 * 2, 2 while enabled and selected.
 */
package hll.dgs.item;

import android.graphics.Canvas;

import game.data.GD;

import kxyfyh.yk.menu.YKXYMenuItem;
import kxyfyh.yk.sound.YKSoundManage;
import kxyfyh.yk.type.Image;

/**
 * 单按钮xy菜单
 * **/
public class XYMenuItem extends YKXYMenuItem {

	public XYMenuItem(Image normal, Image selected) {
		super(normal, selected);
	}
	
	@Override
	public void activate() {
		super.activate();
		YKSoundManage.sharedScheduler().play(GD.按键点击);
	}

	@Override
	public void visit(Canvas canvas) {
		// Restoring afterwards keeps the shift from reaching anything drawn later.
		canvas.save();
		// 添加一个简单的移动效果
		if (isEnable()&&isSelect) {
			canvas.translate(2, 2);
		}
		super.visit(canvas);
		canvas.restore();
	}
}
