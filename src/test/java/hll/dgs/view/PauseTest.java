/*
 * Checks the pause menu in battle. The helper 暂停 starts level 0 for a returning player with 2000
 * money, makes the wall unbreakable, waits for an enemy and taps pause, leaving GameMid at child
 * 1001. The tests then watch the enemy's x position to see whether the game is running, and use
 * the in-battle shop to change upgrades and the defender type.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import hll.dgs.elmenet.Denfer;
import hll.dgs.elmenet.Enemy;
import hll.dgs.main.GameData;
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
public class PauseTest {

	private GameHost host;
	private GamePlay play;

	private Enemy 暂停() {
		Play.老玩家(2000);
		host = new GameHost();
		play = Play.start(host, 0);
		Play.坚城(play);
		Enemy e = Play.等敌人(host, play);
		host.tapAt(377, -135);
		host.idle(0.2);
		assertTrue(play.getChild(1001) instanceof GameMid);
		return e;
	}

	/** 暂停：敌人不动；帮助打开帮助框；继续后敌人再走；返回键暂停，再按继续；开关照常；花掉的宝石和刚得的成就在继续后不回退 */
	@Test
	public void 暂停_帮助_继续_返回键() {
		// Two gems and a count one short of unlocking achievement 0, saved before launch.
		GameHost.prefs().putInt("宝石", 2).putInt("ach_0_c", 499).commit();
		Enemy e = 暂停();
		float x = e.getPositionX();
		host.idle(1);
		// While paused, one second passes and the enemy does not move.
		assertEquals(x, e.getPositionX(), 0);
		host.tapAt(0, -32.5f);
		assertEquals("帮助", String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle()));
		host.tapAt(-295, -190);
		assertFalse(YKSoundManage.sharedScheduler().isOpen());
		host.tapAt(-382, -193);
		assertFalse(YKMusicManage.sharedScheduler().isOpen());
		// The continue button; the menu is gone 0.2 s later.
		host.tapAt(0, -97.5f);
		host.idle(0.2);
		assertNull(play.getChild(1001));
		host.idle(0.5);
		assertTrue(e.getPositionX() < x);
		host.back();
		assertTrue(play.getChild(1001) instanceof GameMid);
		x = e.getPositionX();
		host.idle(0.5);
		assertEquals(x, e.getPositionX(), 0);
		host.back();
		assertNull(play.getChild(1001));
		host.idle(0.5);
		assertTrue(e.getPositionX() < x);
		// Switches to the gem magazine, so the next shot costs a gem and 2 becomes 1.
		host.tapAt(-265, 210);
		Play.开火(host, play, 0);
		assertEquals(1, GameData.getInstace().num_宝石);
		Play.清场(play);
		assertTrue(host.idleUntil(() -> play.num_杀怪数 > 0, 2));
		assertTrue(GameData.getInstace().datas[0].isUnLock());
		// Pauses and continues again; the gem count and the unlock must survive rather than be
		// restored to their values from when the game was paused.
		host.back();
		host.tapAt(0, -97.5f);
		host.idle(0.2);
		assertNull(play.getChild(1001));
		assertEquals(1, GameData.getInstace().num_宝石);
		assertTrue(GameData.getInstace().datas[0].isUnLock());
	}

	/** 暂停菜单退出回主菜单 */
	@Test
	public void 退出到主菜单() {
		暂停();
		host.tapAt(0, 32.5f);
		host.idle(2.1);
		assertTrue(host.layer() instanceof GameMenu);
	}

	/** 战中商店：不能升城墙；升级后返回，暂停中的战斗刷新了数值；换到哪页，场上就是那页的兵 */
	@Test
	public void 战中商店() {
		暂停();
		GameData data = GameData.getInstace();
		// The shop button; 2.1 s covers the screen change.
		host.tapAt(0, 97.5f);
		host.idle(2.1);
		GameShop shop = (GameShop) host.layer();
		assertEquals(98, shop.draw说明[1][2]);
		// Buys one healing potion.
		host.tapAt(160, 116);
		assertEquals(1, data.num_治疗);
		for (int i = 0; i < 8; i++) {
			host.tapAt(139, -87);
		}
		// After eight right flips, this upgrade raises level_人 from 0 to 1; two more flips reach
		// the wall page, where upgrading is refused with a toast.
		host.tapAt(154, 123);
		assertEquals(1, data.level_人);
		host.tapAt(139, -87);
		host.tapAt(139, -87);
		host.tapAt(154, 123);
		assertEquals("战斗中不能升级", host.latestToast());
		assertEquals(0, data.level_城墙);
		// Two left flips go back to the 人 page, so that page's soldier becomes the selected
		// defender.
		host.tapAt(-148, -85);
		host.tapAt(-148, -85);
		assertEquals(Denfer.KIND_人, GameShop.person);
		// Going back from the shop returns to the still-paused battle, which has already applied
		// the new level and defender.
		host.tapAt(-327, 212);
		host.idle(1);
		assertTrue(play.getChild(1001) instanceof GameMid);
		assertEquals(Denfer.KIND_人, play.defenerID);
		assertEquals(205, play.dfrs.get(0).attack);
		// Flips are counted from the page the shop opens on each time.
		换兵(7);
		assertEquals(Denfer.KIND_矮人, play.defenerID);
		// Compares against GameData so the test does not depend on the exact attack number.
		assertEquals(data.getPyAttack(), play.dfrs.get(1).attack);
		换兵(9);
		assertEquals(Denfer.KIND_精灵, play.defenerID);
		assertEquals(data.getElAttack(), play.dfrs.get(3).attack);
	}

	/** 从暂停菜单进商店，右翻 n 次后返回 */
	private void 换兵(int n) {
		host.tapAt(0, 97.5f);
		host.idle(2.1);
		for (int i = 0; i < n; i++) {
			host.tapAt(139, -87);
		}
		host.tapAt(-327, 212);
		host.idle(1);
	}
}
