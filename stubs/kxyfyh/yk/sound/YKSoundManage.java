package kxyfyh.yk.sound;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

import kxyfyh.yk.YKDirector;

/**
 * 引擎替身（stubs/）：音效，用 SoundPool 播资源 sound/&lt;id&gt;.ogg；关掉时不播。
 */
public class YKSoundManage {
	private static YKSoundManage shared;
	private final YKDirector director = YKDirector.sharedDirector();
	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	private final HashMap<Short, Integer> sounds = new HashMap<Short, Integer>();
	private boolean open = true;

	public static YKSoundManage sharedScheduler() {
		if (shared == null || shared.director != YKDirector.sharedDirector()) {
			shared = new YKSoundManage();
		}
		return shared;
	}

	public void load(short id) {
		try (AssetFileDescriptor afd = director.getActivity().getAssets().openFd("sound/" + id + ".ogg")) {
			sounds.put(id, pool.load(afd, 1));
		} catch (IOException e) {
			throw new IllegalStateException("音效 " + id + " 缺失", e);
		}
	}

	/** 返回播放流的 id；音效关着或未载入时返回 -1 */
	public int play(short id) {
		Integer sound = sounds.get(id);
		if (!open || sound == null) {
			return -1;
		}
		return pool.play(sound, 1, 1, 1, 0, 1);
	}

	public void stop(int stream) {
		pool.stop(stream);
	}

	public void pause() {
		pool.autoPause();
	}

	public void resume() {
		pool.autoResume();
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
