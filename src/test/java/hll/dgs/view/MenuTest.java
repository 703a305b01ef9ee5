/*
 * Drives the main menu. Its four buttons, stacked at y -133.5, -44.5, 44.5 and 133.5, open the
 * mode select, the help and about dialogs, and the exit prompt. The back key asks to quit. The two
 * corner toggles switch sound and music, checked both in the managers' state and in rendered
 * pixels.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import hll.dgs.main.GameHost;

import kxyfyh.yk.music.YKMusicManage;
import kxyfyh.yk.sound.YKSoundManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	private static String title() {
		// String.valueOf turns a missing title into "null", so an untitled dialog fails the
		// comparison instead of throwing.
		return String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}

	/** 主菜单：开始进模式选择，帮助与关于打开对话框 */
	@Test
	public void 开始帮助关于() {
		GameHost host = new GameHost().toMenu();
		host.tapAt(0, -44.5f);
		assertEquals("帮助", title());
		host.tapAt(0, 44.5f);
		assertEquals("关于", title());
		host.tapAt(0, -133.5f);
		host.idle(2.1);
		assertTrue(host.layer() instanceof GameRank);
	}

	/** 退出问计费 SDK：取消给提示，确定结束 */
	@Test
	public void 退出确认与取消() {
		GameHost host = new GameHost().toMenu();
		host.tapAt(0, 133.5f);
		// The exit prompt from this button has no title, so dialogs() gives the bare message.
		assertEquals("确定退出游戏?", host.dialogs().get(0));
		host.dialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("取消退出", host.latestToast());
		assertFalse(host.activity.isFinishing());
		host.tapAt(0, 133.5f);
		host.dialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(host.activity.isFinishing());
	}

	/** 返回键问“确定退出游戏?”，确定结束 */
	@Test
	public void 返回键确认退出() {
		GameHost host = new GameHost().toMenu();
		host.back();
		// The back key's prompt carries the title 退出, so its entry is bracketed.
		assertEquals("【退出】确定退出游戏?", host.dialogs().get(0));
		host.dialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(host.activity.isFinishing());
	}

	/** 音效与音乐开关：图标与声音跟着开关走 */
	@Test
	public void 音效音乐开关() throws Exception {
		GameHost host = new GameHost().toMenu();
		// Pixels are sampled where the sound and music icons are drawn, to compare them before and
		// after each toggle.
		int soundOn = host.screenshot(null).getPixel(132, 35);
		int musicOn = host.screenshot(null).getPixel(45, 32);
		host.tapAt(-295, -190);
		assertFalse(YKSoundManage.sharedScheduler().isOpen());
		// With sound off, play returns -1 instead of playing.
		assertEquals(-1, YKSoundManage.sharedScheduler().play((short) 20));
		assertNotEquals(soundOn, host.screenshot(null).getPixel(132, 35));
		host.tapAt(-382, -193);
		assertFalse(YKMusicManage.sharedScheduler().isOpen());
		assertNotEquals(musicOn, host.screenshot(null).getPixel(45, 32));
		// A second tap restores sound and the original icon pixel.
		host.tapAt(-295, -190);
		assertTrue(YKSoundManage.sharedScheduler().isOpen());
		assertEquals(soundOn, host.screenshot(null).getPixel(132, 35));
	}
}
