/*
 * Rule tests that skip the menus. 开局 builds a host, puts a GamePlay for the given map and level
 * straight into the director with replaceScene, and then runs the Play helpers on it. Each test
 * then drives one rule through that play: enemy states, the weapon clip, wave timing, unlocks on a
 * win, or the shop pushed over the battle. The listeners that 敌人 attaches count into the attacks
 * and deaths fields, so the counts build up across one test.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hll.dgs.elmenet.Enemy;
import hll.dgs.elmenet.WeaCho;
import hll.dgs.main.GameData;
import hll.dgs.main.GameHost;

import kxyfyh.yk.node.Scene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 战斗所依赖的规则：敌人状态、弹夹、出怪、胜利后的解锁、商店的钱 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuleTest {
	private GameHost host;
	private GamePlay play;
	/**
	 * These start at zero in each test only because JUnit creates a new instance for every test
	 * method.
	 */
	private int attacks, deaths;

	/** 直接开一局：地图 map 第 level 关 */
	private GamePlay 开局(int map, int level, boolean 限时) {
		Play.老玩家(0);
		host = new GameHost();
		host.idle(1.2);
		play = new GamePlay((byte) map, (short) level, (byte) 0, false, 限时);
		host.director().replaceScene(Scene.node(play));
		play.stopAction(100);
		host.idle(0.1);
		Play.坚城(play);
		return play;
	}

	/** 一个 0 型敌人，站在 x，攻击点 -100 */
	private Enemy 敌人(float x) {
		// The attack point is -100: the enemy walks toward lower x and stops there.
		Enemy e = new Enemy((byte) 0, -100, play);
		e.addAtt(new Enemy.AttackListener() {
			@Override
			public void attack(Enemy enemy) {
				attacks++;
			}
		});
		e.addDea(new Enemy.DeadListener() {
			@Override
			public void dead(Enemy enemy) {
				deaths++;
			}
		});
		play.addChild(e, 46);
		e.setPosition(x, 0);
		e.ST(Enemy.ST_行走);
		return e;
	}

	/** 敌人：走到攻击点停下攻击；受伤停 0.4 秒再接着走；减速不打断攻击；死了不再变 */
	@Test
	public void 敌人状态() {
		开局(0, 0, false);
		Enemy e = 敌人(0);
		host.idle(1);
		// The walking speed is 75 per second, so one second of walking from x = 0 ends near -75,
		// within a tolerance of 2.
		assertEquals(-75, e.getPositionX(), 2);
		// Damage puts the enemy in state 3. It is still near -75 at 0.3 s and walking again at 0.5
		// s, which matches the 0.4 s pause.
		e.addHp((short) 100);
		assertEquals(3, e.state);
		host.idle(0.3);
		assertEquals(-75, e.getPositionX(), 2);
		host.idle(0.2);
		assertEquals(Enemy.ST_行走, e.state);
		host.idle(1);
		// Another full second would reach -175. The walk instead stops exactly at the attack point
		// -100, and state 1 is attacking.
		assertEquals(-100, e.getPositionX(), 0);
		assertEquals(1, e.state);
		assertTrue(host.idleUntil(() -> attacks > 0, 2));
		// While attacking, a slow and reflected damage both leave state 1 in place, and hp reads
		// 300 after addFanshang.
		e.ST(Enemy.ST_减速);
		assertEquals(1, e.state);
		e.addFanshang(100);
		assertEquals(1, e.state);
		assertEquals(300, e.hp);
		e.addHp((short) 300);
		assertTrue(e.isDead());
		// Once dead, ST(行走) is ignored and state stays 2. The node has left its parent by the time
		// the dead listener has fired.
		e.ST(Enemy.ST_行走);
		assertEquals(2, e.state);
		assertTrue(host.idleUntil(() -> deaths == 1, 2));
		assertNull(e.getParent());
	}

	/** 减速：走路速度减半，解冻恢复 */
	@Test
	public void 敌人减速() {
		开局(0, 0, false);
		Enemy e = 敌人(300);
		e.ST(Enemy.ST_减速);
		host.idle(1);
		// The slowed speed is half of 75, so 37.5 in the first second, then the full 75 in the
		// next second after ST(行走).
		assertEquals(300 - 37.5f, e.getPositionX(), 2);
		e.ST(Enemy.ST_行走);
		host.idle(1);
		assertEquals(300 - 37.5f - 75, e.getPositionX(), 2);
	}

	/** 弹夹：左右循环，最后一种用宝石；有宝石打超级箭只扣宝石 */
	@Test
	public void 弹夹() {
		开局(0, 0, false);
		GameData data = play.data;
		WeaCho w = play.weacho;
		// ST(true) moves the clip to its last entry, state 3, which costs gems. ST(false) moves it
		// to state 0, which costs money.
		w.ST(true);
		assertEquals(3, w.getState());
		data.num_宝石 = 0;
		data.money = 100;
		// With no gems, even 100 money does not allow the gem arrow.
		assertFalse(w.canBeAttack());
		data.num_宝石 = 1;
		assertTrue(w.canBeAttack());
		// Firing from the first defender uses the single gem and leaves money at 100.
		play.newFire(play.dfrs.get(0), 0);
		assertEquals(0, data.num_宝石);
		assertEquals(100, data.money);
		w.ST(false);
		assertEquals(0, w.getState());
		data.money = 4;
		assertFalse(w.canBeAttack());
	}

	/** 一波出 n+1 个：第一关第一波 30 秒后出 9 个，出完放首领 */
	@Test
	public void 出怪波次() {
		开局(0, 0, false);
		Play.清场(play);
		host.idle(1);
		assertEquals(0, Play.count(play));
		// Worked timing: 1 + 29 = 30 s before the first enemy, then 9 enemies 2.5 s apart. The
		// ninth comes at 30 + 8 × 2.5 = 50 s, the check runs at 50.5 s, and the tenth comes at
		// 52.5 s, inside the next 2.5 s idle.
		host.idle(29 + 8 * 2.5 + 0.5);
		assertEquals(9, Play.count(play));
		assertFalse(play.isEnemyEmp());
		host.idle(2.5);
		assertEquals(10, Play.count(play));
		// nChange formats seconds as mm:ss: 125 = 2 × 60 + 5 gives 02:05.
		assertEquals("02:05", play.nChange(125));
	}

	/** 胜利解锁：地图最后一关打完，下一张地图与本图无限模式开启 */
	@Test
	public void 胜利解锁() {
		// Level index 9 is the last level of map 0. Winning it opens map two and map 0's endless
		// mode, and the play moves on to rankID 1, id 0.
		开局(0, 9, false);
		play.toGameEnd(true);
		GameData data = play.data;
		assertTrue(data.rankUnless[0]);
		assertTrue(data.rankTwo);
		assertTrue(data.ranklock[1][0]);
		assertEquals(1, play.rankID);
		assertEquals(0, play.id);
		// On map index 2 the win sets the endless flag and id stays at 9.
		开局(2, 9, false);
		play.toGameEnd(true);
		assertTrue(play.data.rankUnless[2]);
		assertEquals(9, play.id);
		// A timed win on level index 2 leaves ranklock[0][3] locked.
		开局(0, 2, true);
		play.toGameEnd(true);
		assertFalse(play.data.ranklock[0][3]);
	}

	/** 第 3 关胜利后“下一关”是第 4 关，要购买：未付则退出 */
	@Test
	public void 下一关要购买() {
		开局(0, 2, false);
		play.toGameEnd(true);
		host.idle(0.5);
		// The tap at (305, 135) is 下一关 on the result screen. Level index 3 must be bought, and the
		// purchase fails, so threeLevel stays false and the play is left.
		host.tapAt(305, 135);
		host.idle(0.5);
		assertFalse(play.data.threeLevel);
		assertTrue(host.layer() instanceof GameOpen || host.director().getRunningScene() != null);
		assertFalse(host.layer() instanceof GamePlay);
	}

	/** 战中商店：钱不够不卖，钱正好等于价格就卖；满级不升 */
	@Test
	public void 战中商店的钱() {
		开局(0, 0, false);
		// push keeps the play below the shop in the scene stack.
		host.director().push(Scene.node(new GameShop((byte) 0)));
		GameData d = GameData.getInstace();
		d.money = 999;
		// The tap at (160, 116) buys a heal potion priced 1000: 999 is refused, and exactly 1000
		// buys it and leaves 0.
		host.tapAt(160, 116);
		assertEquals("金钱不足", host.latestToast());
		d.money = 1000;
		host.tapAt(160, 116);
		assertEquals(0, d.money);
		assertEquals(1, d.num_治疗);
		for (int i = 0; i < 3; i++) {
			// Three right page turns reach the 召雷 page, whose first level costs exactly 200.
			host.tapAt(139, -87);
		}
		d.money = 199;
		host.tapAt(154, 123);
		assertEquals("金钱不足", host.latestToast());
		d.money = 200;
		host.tapAt(154, 123);
		assertEquals(0, d.money);
		assertEquals(1, d.level_召雷);
		// With 陨石 at level 10, a fourth page turn lands on it. Max level refuses even with 100000,
		// and money is unchanged.
		d.level_陨石 = 10;
		d.money = 100000;
		host.tapAt(139, -87);
		host.tapAt(154, 123);
		assertEquals("已经是最高级", host.latestToast());
		assertEquals(100000, d.money);
	}
}
