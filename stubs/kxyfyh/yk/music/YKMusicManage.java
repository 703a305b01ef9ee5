package kxyfyh.yk.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;

import kxyfyh.yk.YKDirector;

/**
 * 引擎替身（stubs/）：背景音乐，用 MediaPlayer 播资源 music/&lt;id&gt;.ogg。
 * 关掉时暂停，再打开时接着播原来在播的。
 */
public class YKMusicManage {
	private static YKMusicManage shared;
	private final YKDirector director = YKDirector.sharedDirector();
	private final HashMap<Short, Music> musics = new HashMap<Short, Music>();
	private boolean open = true;

	public static YKMusicManage sharedScheduler() {
		if (shared == null || shared.director != YKDirector.sharedDirector()) {
			shared = new YKMusicManage();
		}
		return shared;
	}

	/** 未移除前同一 id 得到同一首 */
	public Music creat(short id, Context context, int mode) {
		Music music = musics.get(id);
		if (music == null) {
			music = new Music(id, context);
			musics.put(id, music);
		}
		return music;
	}

	public void remove(short id) {
		Music music = musics.remove(id);
		if (music != null && music.player != null) {
			music.player.release();
		}
	}

	public void pause() {
		for (Music music : musics.values()) {
			music.pause();
		}
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
		for (Music music : musics.values()) {
			if (music.playing && music.player != null) {
				if (open) {
					music.player.start();
				} else if (music.player.isPlaying()) {
					music.player.pause();
				}
			}
		}
	}

	public static class Music {
		public interface OnPreparedMusicListener {
			void onPrepared(Music music);
		}

		private final short id;
		private final Context context;
		private MediaPlayer player;
		private OnPreparedMusicListener listener;
		private boolean playing;

		private Music(short id, Context context) {
			this.id = id;
			this.context = context;
		}

		public void setOnPreparedMusicListener(OnPreparedMusicListener listener) {
			this.listener = listener;
		}

		/** 准备好后通知监听者；已准备过的直接通知 */
		public void prepare() {
			if (player == null) {
				try (AssetFileDescriptor afd = context.getAssets().openFd("music/" + id + ".ogg")) {
					MediaPlayer p = new MediaPlayer();
					p.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					p.prepare();
					player = p;
				} catch (IOException e) {
					throw new IllegalStateException("音乐 " + id + " 缺失", e);
				}
			}
			if (listener != null) {
				listener.onPrepared(this);
			}
		}

		public void setLoop(boolean loop) {
			player.setLooping(loop);
		}

		/** 音乐开着才真的播 */
		public void start() {
			playing = true;
			if (sharedScheduler().isOpen()) {
				player.start();
			}
		}

		public void pause() {
			playing = false;
			if (player != null && player.isPlaying()) {
				player.pause();
			}
		}
	}
}
