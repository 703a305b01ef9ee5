package kxyfyh.yk.layer;

import android.view.MotionEvent;

import kxyfyh.tool.Tools;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.touch.YKTouchManage;

/**
 * 引擎替身（stubs/）：层，内容大小为屏幕。isRegisterWithTouch 为真的层进入运行场景时登记触屏，
 * 离开时退出登记而保留标志。
 */
public class YKLayer extends YKNode {
	protected boolean isRegisterWithTouch;

	public YKLayer() {
		setContentSize(Tools.SCREEN_WIDTH, Tools.SCREEN_HEIGHT);
	}

	/** 以默认优先级 0 登记触屏 */
	protected void registerWithTouch() {
		YKTouchManage.sharedDispatcher().add(this, 0);
		isRegisterWithTouch = true;
	}

	public void unregisterWithTouch() {
		YKTouchManage.sharedDispatcher().remove(this);
		isRegisterWithTouch = false;
	}

	public void setRegisterWithTouch(boolean b) {
		if (b) {
			isRegisterWithTouch = true;
			registerWithTouch();
		} else {
			unregisterWithTouch();
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		if (isRegisterWithTouch) {
			registerWithTouch();
		}
	}

	@Override
	public void onExit() {
		super.onExit();
		YKTouchManage.sharedDispatcher().remove(this);
	}

	public boolean onTouchDown(MotionEvent event) {
		return false;
	}

	public boolean onTouchMove(MotionEvent event) {
		return false;
	}

	public boolean onTouchUp(MotionEvent event) {
		return false;
	}

	/** 返回键 */
	public boolean onTouchBack() {
		return false;
	}
}
