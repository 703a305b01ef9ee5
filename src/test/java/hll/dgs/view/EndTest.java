/*
 * Plays level endings. It covers beating the first level's boss and using the card-flip reward
 * screen, winning and moving to the next level, losing and retrying, and the timed and endless
 * modes. Helpers make the wall unbreakable and kill every enemy each frame so waves run fast. The
 * end screens are found as child 1001 of the GamePlay layer.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hll.dgs.elmenet.Enemy;
import hll.dgs.main.GameData;
import hll.dgs.main.GameHost;

import kxyfyh.yk.node.YKNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EndTest {

	private GameHost host;
	private GamePlay play;

	/**
	 * Scans the four lanes for an enemy of kind 8; returns null if none is on the field.
	 */
	private static Enemy boss(GamePlay p) {
		for (int i = 0; i < 4; i++) {
			for (Enemy e : Play.lane(p, i)) {
				if (e.kind == 8) {
					return e;
				}
			}
		}
		return null;
	}

	/** 打完最后一波：小兵都打死，等战车首领进场，打死它，翻牌出现 */
	private GameTiger 打首领() {
		Play.老玩家(0);
		host = new GameHost();
		play = Play.start(host, 0);
		Play.坚城(play);
		// Killing every enemy while the boss is missing lets the waves advance until the boss
		// arrives, with a 70-second limit.
		assertTrue(host.idleUntil(() -> {
			if (boss(play) == null) {
				Play.清场(play);
			}
			return boss(play) != null;
		}, 70));
		Enemy boss = boss(play);
		assertFalse(play.isEnemyEmp());
		float x = boss.getPositionX();
		host.idle(1);
		// Shows the boss walks toward the wall before it is killed.
		assertTrue(boss.getPositionX() < x);
		Play.清场(play);
		assertTrue(host.idleUntil(() -> play.getChild(1001) instanceof GameTiger, 3));
		return (GameTiger) play.getChild(1001);
	}

	/** 城墙打不穿，敌人一来就打死，最多守 seconds 秒：结束画面出现则为真 */
	private boolean 守到结束(double seconds) {
		Play.坚城(play);
		// Clears the field each frame; returns true once anything is at child 1001, and false if
		// nothing appears in time.
		return host.idleUntil(() -> {
			Play.清场(play);
			return play.getChild(1001) != null;
		}, seconds);
	}

	private static int 奖励(GameData d) {
		// Money counts only per whole 1000 through integer division, so 999 adds nothing.
		return d.num_宝石 + d.money / 1000 + d.num_冷却 + d.num_治疗 + d.num_魔法;
	}

	/** 首领死后三张牌：第一张免费，奖励存档；没宝石再翻一张，打开战中商店的购买列表 */
	@Test
	public void 首领_翻牌_奖励_没宝石去商店() {
		GameTiger tiger = 打首领();
		GameData data = GameData.getInstace();
		host.idle(4.6);
		// The cards become tappable only after 4.6 s; the left card costs nothing and adds 2 to
		// the total from a fresh save.
		host.tapAt(-265, 0);
		assertEquals(2, 奖励(data));
		assertTrue(tiger.real[0].isOver());
		data.num_宝石 = 0;
		// With no gems, a paid card plus its confirm button opens the shop list instead of
		// flipping.
		host.tapAt(265, 0);
		host.tapAt(-122, 37);
		host.idle(1.6);
		assertTrue(host.layer() instanceof GameShopList);
		// The gem reset was never saved, so load brings back the saved state, which already holds
		// the free card's reward.
		data.load();
		assertEquals(2, 奖励(data));
	}

	/** 第二张用宝石翻；关掉翻牌后战斗继续，本关胜利，下一关开启，点下一关开打 */
	@Test
	public void 宝石再翻_胜利_下一关() {
		打首领();
		GameData data = GameData.getInstace();
		host.idle(4.6);
		host.tapAt(0, 0);
		data.num_宝石 = 1;
		int 已得 = 奖励(data);
		host.tapAt(265, 0);
		host.tapAt(-122, 37);
		// One gem spent and 2 gained gives a net of +1.
		assertEquals(已得 - 1 + 2, 奖励(data));
		host.idle(0.3);
		assertNull(play.getChild(1001));
		assertTrue(host.idleUntil(() -> play.getChild(1001) instanceof GameEnd, 4));
		assertTrue(((GameEnd) play.getChild(1001)).isWin);
		assertTrue(data.ranklock[0][1]);
		data.load();
		assertTrue(data.ranklock[0][1]);
		// This is the same button position as retry on a lost game.
		host.tapAt(305, 135);
		host.idle(2.1);
		GamePlay next = (GamePlay) host.layer();
		assertEquals(1, next.id);
	}

	/** 第三张图赢了第 9 关，点下一关打最后一关，不退回 */
	@Test
	public void 最后一张图_下一关是最后一关() {
		Play.老玩家(0);
		GameHost.prefs().putBoolean("rankThree", true).putBoolean("ranklock_2_8", true).commit();
		host = new GameHost().toRank();
		host.tapAt(176, 0);
		host.idle(2.1);
		// Lower row, fourth column, which toSkill's layout makes level index 8.
		host.tapAt(125, 80);
		host.idle(2.1);
		host.tapAt(327, 212);
		host.idle(2.1);
		play = (GamePlay) host.layer();
		assertEquals(8, play.id);
		// Ends the level as a win directly, without playing it.
		play.toGameEnd(true);
		host.tapAt(305, 135);
		host.idle(2.1);
		GamePlay last = (GamePlay) host.layer();
		assertEquals(2, last.rankID);
		assertEquals(9, last.id);
	}

	/** 城墙倒了就输；重试同一关，回主菜单 */
	@Test
	public void 城破失败_重试_回主菜单() {
		Play.老玩家(0);
		host = new GameHost();
		play = Play.start(host, 0);
		// One hit point lets the first enemy to reach the wall end the game.
		play.hp.hp = 1;
		assertTrue(host.idleUntil(() -> play.getChild(1001) instanceof GameEnd, 30));
		GameEnd end = (GameEnd) play.getChild(1001);
		assertFalse(end.isWin);
		assertFalse(GameData.getInstace().ranklock[0][1]);
		host.tapAt(305, 135);
		host.idle(2.1);
		GamePlay again = (GamePlay) host.layer();
		assertEquals(0, again.id);
		again.hp.hp = 1;
		assertTrue(host.idleUntil(() -> again.getChild(1001) instanceof GameEnd, 30));
		host.tapAt(-305, 135);
		host.idle(2.1);
		assertTrue(host.layer() instanceof GameMenu);
	}

	/** 限时模式：5 分钟倒数到零就赢 */
	@Test
	public void 限时模式() {
		Play.老玩家(0);
		host = new GameHost().toRank();
		host.tapAt(0, 203);
		host.idle(2.2);
		host.tapAt(327, 212);
		host.idle(2.1);
		play = (GamePlay) host.layer();
		assertTrue(play.is限时模式);
		// Five minutes is 300 s, so nothing may end within 298 s and at most 3 s may remain.
		assertFalse(守到结束(298));
		assertTrue(play.num_时间 <= 3);
		assertTrue(host.idleUntil(() -> play.getChild(1001) instanceof GameEnd, 4));
		assertTrue(((GameEnd) play.getChild(1001)).isWin);
	}

	/** 无限模式：一波接一波，不会结束 */
	@Test
	public void 无限模式() {
		Play.老玩家(0);
		GameHost.prefs().putBoolean("unless_0", true).commit();
		host = new GameHost().toLevels();
		host.tapAt(0, 203);
		host.idle(2.1);
		host.tapAt(327, 212);
		host.idle(2.1);
		play = (GamePlay) host.layer();
		assertTrue(play.is无限模式);
		assertFalse(守到结束(100));
		// Requires at least five waves in 100 s with no end screen.
		assertTrue(play.num_进入波数 >= 5);
	}

	/** 战斗中杀敌累计成就，解锁时弹出成就图 */
	@Test
	public void 战斗中的成就() {
		Play.老玩家(0);
		// 499 plus one kill reaches 500, the count AchLayerTest saves for an unlocked achievement
		// 0.
		GameHost.prefs().putInt("ach_0_c", 499).commit();
		host = new GameHost();
		play = Play.start(host, 0);
		int before = play.getChilds().size();
		Play.等敌人(host, play);
		Play.清场(play);
		assertTrue(host.idleUntil(() -> play.num_杀怪数 > 0, 2));
		assertTrue(GameData.getInstace().datas[0].isUnLock());
		boolean popup = false;
		for (YKNode n : play.getChilds()) {
			// The popup is recognised by its 240 by 140 size among the layer's children.
			popup |= n.getWidth() == 240 && n.getHeight() == 140;
		}
		assertTrue(popup);
	}
}
