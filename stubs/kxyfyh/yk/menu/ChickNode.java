package kxyfyh.yk.menu;

import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：可点击的节点，activate() 通知监听者。
 */
public class ChickNode extends YKNode {
	public interface OnChickListener {
		void onChick(ChickNode node);
	}

	private OnChickListener listener;

	public void setChickListener(OnChickListener listener) {
		this.listener = listener;
	}

	public void activate() {
		if (listener != null) {
			listener.onChick(this);
		}
	}
}
