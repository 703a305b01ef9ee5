package kxyfyh.yk.action;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kxyfyh.yk.YKDirector;
import kxyfyh.yk.node.YKNode;

/**
 * 引擎替身（stubs/）：动作管理。导演每帧推进在运行场景中的节点的动作。
 */
public class YKActionManage {
	private static YKActionManage shared;
	private final YKDirector director = YKDirector.sharedDirector();
	private final LinkedHashMap<YKNode, ArrayList<Entry>> actions = new LinkedHashMap<YKNode, ArrayList<Entry>>();

	private static class Entry {
		Action action;
		int tag;
		boolean paused, removed;
	}

	public static YKActionManage sharedManager() {
		if (shared == null || shared.director != YKDirector.sharedDirector()) {
			shared = new YKActionManage();
		}
		return shared;
	}

	public void addAction(Action action, YKNode node, int tag) {
		ArrayList<Entry> list = actions.get(node);
		if (list == null) {
			list = new ArrayList<Entry>();
			actions.put(node, list);
		}
		Entry e = new Entry();
		e.action = action;
		e.tag = tag;
		list.add(e);
		action.start(node);
	}

	/** 停下节点上标签为 tag 的动作 */
	public void removeAction(YKNode node, int tag) {
		ArrayList<Entry> list = actions.get(node);
		if (list != null) {
			for (Entry e : list.toArray(new Entry[0])) {
				if (e.tag == tag) {
					remove(list, e);
				}
			}
		}
	}

	public void removeAllActions(YKNode node) {
		ArrayList<Entry> list = actions.get(node);
		if (list != null) {
			for (Entry e : list.toArray(new Entry[0])) {
				remove(list, e);
			}
		}
	}

	private void remove(ArrayList<Entry> list, Entry e) {
		list.remove(e);
		if (!e.removed) {
			e.removed = true;
			e.action.stop();
		}
	}

	/** 暂停节点此刻已有的动作，不含子节点 */
	public void pauseAllActions(YKNode node) {
		ArrayList<Entry> list = actions.get(node);
		if (list != null) {
			for (Entry e : list) {
				e.paused = true;
			}
		}
	}

	public void resumeAllActions(YKNode node) {
		ArrayList<Entry> list = actions.get(node);
		if (list != null) {
			for (Entry e : list) {
				e.paused = false;
			}
		}
	}

	/** 推进一帧 */
	public void update(float dt) {
		for (YKNode node : actions.keySet().toArray(new YKNode[0])) {
			ArrayList<Entry> list = actions.get(node);
			if (list == null || !node.isRunning()) {
				continue;
			}
			for (Entry e : list.toArray(new Entry[0])) {
				if (e.removed || e.paused) {
					continue;
				}
				e.action.step(dt);
				if (!e.removed && e.action.isDone()) {
					remove(list, e);
				}
			}
			if (list.isEmpty() && actions.get(node) == list) {
				actions.remove(node);
			}
		}
	}
}
