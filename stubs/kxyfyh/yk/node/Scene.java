package kxyfyh.yk.node;

import kxyfyh.tool.Tools;
import kxyfyh.yk.layer.YKLayer;

/**
 * 引擎替身（stubs/）：场景，包着一个层；返回键交给这个层。
 */
public class Scene extends YKNode {
	private YKLayer layer;

	public Scene() {
		setContentSize(Tools.SCREEN_WIDTH, Tools.SCREEN_HEIGHT);
	}

	public static Scene node(YKLayer layer) {
		Scene scene = new Scene();
		scene.layer = layer;
		scene.addChild(layer);
		return scene;
	}

	/** 返回键 */
	public boolean onTouchBack() {
		return layer != null && layer.onTouchBack();
	}
}
