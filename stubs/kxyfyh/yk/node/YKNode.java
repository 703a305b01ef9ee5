package kxyfyh.yk.node;

import android.graphics.Canvas;

import java.util.Vector;

import kxyfyh.yk.YKImage;
import kxyfyh.yk.action.Action;
import kxyfyh.yk.action.YKActionManage;
import kxyfyh.yk.type.YKSize;
import kxyfyh.yk.type.YKSizeF;

/**
 * 引擎替身（stubs/）：场景树的节点。
 * 位置相对父节点的位置；自身内容按锚点放在位置上，然后按 z 序画子节点（z 为负的先于自身内容）。
 * 缩放与透明度作用于自身及子节点。
 */
public class YKNode {
	private static final int 无标签 = Integer.MIN_VALUE;
	private final Vector<YKNode> childs = new Vector<YKNode>();
	private YKNode parent;
	private float x, y;
	private float anchorX = 0.5f, anchorY = 0.5f;
	private float width, height;
	private float scaleX = 1, scaleY = 1;
	private int opacity = 255;
	private boolean visible = true;
	private float z;
	private int tag = 无标签;
	private boolean running;
	/** 本次绘制的实际透明度（0..1，含父节点） */
	protected float drawAlpha = 1;

	public void addChild(YKNode node) {
		addChild(node, 0, 无标签);
	}

	public void addChild(YKNode node, float z) {
		addChild(node, z, 无标签);
	}

	public void addChild(YKNode node, float z, int tag) {
		node.parent = this;
		node.z = z;
		node.tag = tag;
		insert(node);
		if (running) {
			node.onEnter();
		}
	}

	/** 同 z 按加入先后排 */
	private void insert(YKNode node) {
		int i = childs.size();
		while (i > 0 && childs.get(i - 1).z > node.z) {
			i--;
		}
		childs.add(i, node);
	}

	public void removeChild(YKNode node, boolean cleanup) {
		if (node == null || !childs.remove(node)) {
			return;
		}
		if (node.running) {
			node.onExit();
		}
		if (cleanup) {
			node.cleanup();
		}
		node.parent = null;
	}

	public void removeChild(int tag, boolean cleanup) {
		removeChild(getChild(tag), cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		while (!childs.isEmpty()) {
			removeChild(childs.lastElement(), cleanup);
		}
	}

	public YKNode getChild(int tag) {
		for (YKNode n : childs) {
			if (n.tag == tag) {
				return n;
			}
		}
		return null;
	}

	public Vector<YKNode> getChilds() {
		return childs;
	}

	public YKNode getParent() {
		return parent;
	}

	/** 停止整棵子树的动作 */
	public void cleanup() {
		stopAllActions();
		for (Object n : childs.toArray()) {
			((YKNode) n).cleanup();
		}
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setOffPosition(float dx, float dy) {
		setPosition(x + dx, y + dy);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchorPoint(float ax, float ay) {
		anchorX = ax;
		anchorY = ay;
	}

	/** 锚点的像素位置 */
	public YKSizeF getTransformAnchor() {
		return new YKSizeF(anchorX * width, anchorY * height);
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public void setContentSize(YKSize size) {
		setContentSize(size.width, size.height);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float s) {
		setScale(s, s);
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** 在父节点的 z 序中移动 */
	public void setLayer(float z) {
		this.z = z;
		if (parent != null && parent.childs.remove(this)) {
			parent.insert(this);
		}
	}

	public void setVisible(boolean b) {
		visible = b;
	}

	public boolean isVisible() {
		return visible;
	}

	/** 自身及所有父节点都可见 */
	public boolean isVisibleInTree() {
		for (YKNode n = this; n != null; n = n.parent) {
			if (!n.visible) {
				return false;
			}
		}
		return true;
	}

	public void setOpacity(int opacity) {
		this.opacity = Math.max(0, Math.min(255, opacity));
	}

	public int getOpacity() {
		return opacity;
	}

	/** 把本节点坐标系（以位置为原点）中的点换到屏幕坐标 */
	public float[] toWorld(float lx, float ly) {
		for (YKNode n = this; n != null; n = n.parent) {
			lx = n.x + lx * n.scaleX;
			ly = n.y + ly * n.scaleY;
		}
		return new float[] { lx, ly };
	}

	/** 屏幕上的点是否落在本节点的内容框里 */
	public boolean contains(float px, float py) {
		float[] a = toWorld(-anchorX * width, -anchorY * height);
		float[] b = toWorld((1 - anchorX) * width, (1 - anchorY) * height);
		return px >= Math.min(a[0], b[0]) && px <= Math.max(a[0], b[0])
				&& py >= Math.min(a[1], b[1]) && py <= Math.max(a[1], b[1]);
	}

	public void runAction(Action action) {
		runAction(action, 无标签);
	}

	public void runAction(Action action, int tag) {
		YKActionManage.sharedManager().addAction(action, this, tag);
	}

	public void stopAction(int tag) {
		YKActionManage.sharedManager().removeAction(this, tag);
	}

	public void stopAllActions() {
		YKActionManage.sharedManager().removeAllActions(this);
	}

	public boolean isRunning() {
		return running;
	}

	public void onEnter() {
		running = true;
		for (Object n : childs.toArray()) {
			((YKNode) n).onEnter();
		}
	}

	public void onEnterTransitionDidFinish() {
		for (Object n : childs.toArray()) {
			((YKNode) n).onEnterTransitionDidFinish();
		}
	}

	public void onExit() {
		running = false;
		for (Object n : childs.toArray()) {
			((YKNode) n).onExit();
		}
	}

	/** 从图片缓存中去掉这棵子树所用的图片 */
	public void recycleImage(YKNode node) {
		if (node instanceof YKSprite) {
			YKImage.removeImage(((YKSprite) node).getImage());
		}
		for (Object n : node.childs.toArray()) {
			recycleImage((YKNode) n);
		}
	}

	/** 画自身内容，画布原点在内容框左上角 */
	protected void draw(Canvas canvas) {
	}

	public void visit(Canvas canvas) {
		if (!visible) {
			return;
		}
		drawAlpha = (parent == null ? 1f : parent.drawAlpha) * opacity / 255f;
		Object[] list = childs.toArray();
		canvas.save();
		canvas.translate(x, y);
		canvas.scale(scaleX, scaleY);
		int i = 0;
		for (; i < list.length && ((YKNode) list[i]).z < 0; i++) {
			((YKNode) list[i]).visit(canvas);
		}
		canvas.save();
		canvas.translate(-anchorX * width, -anchorY * height);
		draw(canvas);
		canvas.restore();
		for (; i < list.length; i++) {
			((YKNode) list[i]).visit(canvas);
		}
		canvas.restore();
	}
}
