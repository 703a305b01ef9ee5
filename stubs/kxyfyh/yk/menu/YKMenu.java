package kxyfyh.yk.menu;

import android.view.MotionEvent;

import java.util.Vector;

import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.touch.YKTouchManage;

/**
 * 引擎替身（stubs/）：菜单层，一开始就登记触屏，默认优先级 -128。
 * 按在可见、可用的按钮上即选中，移开取消，在按钮上抬起则 activate()。
 */
public class YKMenu extends YKLayer {
	private YKMenuItem selected;

	public YKMenu() {
		isRegisterWithTouch = true;
	}

	@Override
	protected void registerWithTouch() {
		YKTouchManage.sharedDispatcher().add(this, -128);
		isRegisterWithTouch = true;
	}

	/** 把此刻已有的按钮以 padding 为间距竖排在 (0,0) 周围 */
	public void alignItemsVertically(float padding) {
		Vector<YKNode> items = getChilds();
		float h = padding * (items.size() - 1);
		for (YKNode n : items) {
			h += n.getHeight();
		}
		float y = -h / 2;
		for (YKNode n : items) {
			n.setPosition(0, y + n.getHeight() / 2);
			y += n.getHeight() + padding;
		}
	}

	private YKMenuItem itemAt(float x, float y) {
		Vector<YKNode> items = getChilds();
		for (int i = items.size() - 1; i >= 0; i--) {
			YKNode n = items.get(i);
			if (n instanceof YKMenuItem && ((YKMenuItem) n).isEnable() && n.isVisibleInTree()
					&& n.contains(x, y)) {
				return (YKMenuItem) n;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchDown(MotionEvent event) {
		selected = itemAt(event.getX(), event.getY());
		if (selected == null) {
			return false;
		}
		selected.isSelect = true;
		return true;
	}

	@Override
	public boolean onTouchMove(MotionEvent event) {
		if (selected != null) {
			selected.isSelect = itemAt(event.getX(), event.getY()) == selected;
		}
		return true;
	}

	@Override
	public boolean onTouchUp(MotionEvent event) {
		YKMenuItem item = selected;
		selected = null;
		if (item != null) {
			item.isSelect = false;
			if (itemAt(event.getX(), event.getY()) == item) {
				item.activate();
			}
		}
		return true;
	}
}
