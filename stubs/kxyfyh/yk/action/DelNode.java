package kxyfyh.yk.action;

/**
 * 引擎替身（stubs/）：把目标从父节点移除。
 */
public class DelNode extends Action {
	private final boolean cleanup;

	private DelNode(boolean cleanup) {
		this.cleanup = cleanup;
	}

	public static DelNode action(boolean cleanup) {
		return new DelNode(cleanup);
	}

	@Override
	public void step(float dt) {
		if (target.getParent() != null) {
			target.getParent().removeChild(target, cleanup);
		}
	}
}
