package kxyfyh.yk.touch;

import android.view.MotionEvent;

import java.util.ArrayList;

import kxyfyh.yk.YKDirector;
import kxyfyh.yk.layer.YKLayer;

/**
 * 引擎替身（stubs/）：触屏分发。优先级小的先得；按下时第一个回答真的层拥有这次触屏，
 * 其后的移动与抬起只给它。隐藏的层不接触屏。
 */
public class YKTouchManage {
	private static YKTouchManage shared;
	private final YKDirector director = YKDirector.sharedDirector();
	private final ArrayList<YKLayer> handlers = new ArrayList<YKLayer>();
	private final ArrayList<Integer> priorities = new ArrayList<Integer>();
	private YKLayer owner;

	public static YKTouchManage sharedDispatcher() {
		if (shared == null || shared.director != YKDirector.sharedDirector()) {
			shared = new YKTouchManage();
		}
		return shared;
	}

	/** 每个处理者只登记一次 */
	public void add(YKLayer handler, int priority) {
		remove(handler);
		int i = priorities.size();
		while (i > 0 && priorities.get(i - 1) > priority) {
			i--;
		}
		handlers.add(i, handler);
		priorities.add(i, priority);
	}

	public void remove(YKLayer handler) {
		int i = handlers.indexOf(handler);
		if (i >= 0) {
			handlers.remove(i);
			priorities.remove(i);
		}
	}

	public void dispatch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			owner = null;
			for (YKLayer h : handlers.toArray(new YKLayer[0])) {
				if (handlers.contains(h) && h.isVisibleInTree() && h.onTouchDown(event)) {
					owner = h;
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (owner != null && handlers.contains(owner)) {
				owner.onTouchMove(event);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (owner != null && handlers.contains(owner)) {
				owner.onTouchUp(event);
			}
			owner = null;
			break;
		}
	}
}
