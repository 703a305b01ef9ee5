package kxyfyh.yk.node;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;

/**
 * 引擎替身（stubs/）：动画数据，读资源 anim/&lt;id&gt;.txt，每个 id 只读一次。
 * 第 i 行是第 i 组帧：以空格分开的图片 id，每帧 0.1 秒。
 */
public class AnimationData {
	private static final HashMap<Short, AnimationData> loaded = new HashMap<Short, AnimationData>();
	private final short[][] sets;

	private AnimationData(short[][] sets) {
		this.sets = sets;
	}

	public static AnimationData loadAnimation(short id) {
		AnimationData data = loaded.get(id);
		if (data == null) {
			String path = "anim/" + id + ".txt";
			Vector<short[]> rows = new Vector<short[]>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					YKDirector.sharedDirector().getActivity().getAssets().open(path), "UTF-8"))) {
				for (String line; (line = in.readLine()) != null;) {
					line = line.trim();
					String[] parts = line.isEmpty() ? new String[0] : line.split("\\s+");
					short[] row = new short[parts.length];
					for (int i = 0; i < parts.length; i++) {
						row[i] = Short.parseShort(parts[i]);
					}
					rows.add(row);
				}
			} catch (IOException e) {
				throw new IllegalStateException("动画 " + path + " 缺失", e);
			}
			data = new AnimationData(rows.toArray(new short[0][]));
			loaded.put(id, data);
		}
		return data;
	}

	/** 帧组 set 的帧数 */
	public int getFrameCount(int set) {
		return set < sets.length ? sets[set].length : 0;
	}

	/** 帧组 set 第 frame 帧的图片 id */
	public int getFrameID(int set, int frame) {
		return sets[set][frame];
	}

	/** 预先载入全部帧的图片 */
	public void creatBuff(float sx, float sy) {
		for (short[] set : sets) {
			for (short id : set) {
				YKImage.getSImageForID(id);
			}
		}
	}

	public void cleanBuff() {
		for (short[] set : sets) {
			for (short id : set) {
				YKImage.removeImage(id);
			}
		}
	}
}
