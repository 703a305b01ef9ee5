/*
 * Plays battle mechanics on level 0 with a returning player's save. It covers enemies walking and
 * attacking the wall, paying for a volley, the gem magazine, and the arrows' forward range. It
 * also covers picking up potions, the three potions, the lightning cooldown, the stone, fire and
 * ice spells, and the first-battle guide. Lane positions come from GamePos and bottom-bar buttons
 * from fixed design coordinates.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hll.dgs.elmenet.Denfer;
import hll.dgs.elmenet.Enemy;
import hll.dgs.elmenet.Prop;
import hll.dgs.main.GameData;
import hll.dgs.main.GameHost;
import hll.dgs.main.GamePos;

import kxyfyh.tool.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	/** 敌人分路出现并走向城墙；点防守兵花钱打一梭子，杀敌计数，金币飞回加钱；敌人到城下攻城 */
	@Test
	public void 出怪_开火_杀敌_攻城() {
		Play.老玩家(300);
		GameHost host = new GameHost();
		GamePlay play = Play.start(host, 0);
		GameData data = GameData.getInstace();
		Enemy e = Play.等敌人(host, play);
		float x = e.getPositionX();
		host.idle(1);
		assertTrue(e.getPositionX() < x);
		int lane = Play.laneOf(play, e);
		// A volley costs 5 here, so 300 becomes 295.
		Play.开火(host, play, lane);
		assertEquals(295, data.money);
		assertTrue(play.dfrs.get(lane).isAtt());
		// A second tap while the defender is still firing charges nothing.
		Play.开火(host, play, lane);
		assertEquals(295, data.money);
		assertTrue(host.idleUntil(() -> play.num_杀怪数 > 0, 6));
		int money = data.money;
		// The coin flies back before money is added; 0.7 s covers the flight.
		host.idle(0.7);
		assertTrue(data.money > money);
		assertFalse(play.line1.contains(e) || play.line2.contains(e) || play.line3.contains(e) || play.line4.contains(e));
		// Without further kills, a later enemy reaches the wall and lowers its hit points within
		// 20 s.
		assertTrue(host.idleUntil(() -> play.hp.hp < play.hp.hp_max, 20));
	}

	/** 钱不够一梭子的价格：点防守兵不开火也不扣钱，钱够了同一下就开火扣钱；宝石用完，宝石弹夹也不开火 */
	@Test
	public void 付不起不开火() {
		Play.老玩家(4);
		GameHost host = new GameHost();
		GamePlay play = Play.start(host, 0);
		GameData data = GameData.getInstace();
		// 4 is below the price of 5, so there is no shot and no charge; at exactly 5 the shot
		// fires and money drops to 0.
		Play.开火(host, play, 0);
		assertFalse(play.dfrs.get(0).isAtt());
		assertEquals(4, data.money);
		data.money = 5;
		Play.开火(host, play, 0);
		assertTrue(play.dfrs.get(0).isAtt());
		assertEquals(0, data.money);
		// Switches to magazine state 3, which is paid with gems; with none left, even 100 money
		// does not fire.
		host.tapAt(-265, 210);
		assertEquals(3, play.weacho.getState());
		data.num_宝石 = 0;
		data.money = 100;
		Play.开火(host, play, 1);
		assertFalse(play.dfrs.get(1).isAtt());
		assertEquals(100, data.money);
	}

	/** 三种兵的箭只打前方 45 以内的敌人：箭飞过出怪点后才出来的怪，在箭的后面，不挨打 */
	@Test
	public void 箭不打身后的敌人() {
		Play.老玩家(100);
		GameHost host = new GameHost();
		GamePlay play = Play.start(host, 0);
		for (byte kind : new byte[] { Denfer.KIND_矮人, Denfer.KIND_人, Denfer.KIND_精灵 }) {
			GameShop.person = kind;
			host.idle(0.1);
			Play.开火(host, play, 0);
			// Waits until the volley is over, then clears the field and waits for the arrows to
			// fly past the spawn point.
			assertTrue(host.idleUntil(() -> !play.dfrs.get(0).isAtt(), 10));
			Play.清场(play);
			host.idle(1.2);
			// Adds a fresh enemy to lane 0, behind the arrows, and checks its hit points stay
			// untouched for 0.3 s.
			play.addEnemy(0, play.line1, 46);
			Enemy e = play.line1.lastElement();
			int hp = e.hp;
			host.idle(0.3);
			assertEquals(hp, e.hp);
		}
	}

	/** 掉下的药水点一下捡起 */
	@Test
	public void 捡药水() {
		Play.老玩家(0);
		GameHost host = new GameHost();
		GamePlay play = Play.start(host, 0);
		// This enemy only serves as the potion's drop origin, placed at (0, 50), where the potion
		// is tapped 0.4 s later.
		Enemy e = new Enemy((byte) 0, -100, play);
		e.setPosition(0, 50);
		play.props.add(new Prop(play, Prop.KIND_治疗, (short) 8, e));
		host.idle(0.4);
		host.tapAt(0, 50);
		assertEquals(1, GameData.getInstace().num_治疗);
		assertTrue(play.props.isEmpty());
	}

	/** 魔法、治疗、冷却药水；雷电耗魔、进冷却，冷却完恢复 */
	@Test
	public void 药水与雷电冷却() {
		Play.老玩家(0);
		// One of each potion, saved before launch.
		GameHost.prefs().putInt("魔法", 1).putInt("治疗", 1).putInt("冷却", 1).commit();
		GameHost host = new GameHost();
		GamePlay play = Play.start(host, 0);
		Play.坚城(play);
		GameData data = GameData.getInstace();
		host.tapAt(122, 189);
		// Lightning takes 50 of the 100 mana and starts its cooldown; tapping again during the
		// cooldown costs nothing.
		assertEquals(50, play.mp.hp, 0);
		assertTrue(play.isCD闪电);
		assertNotNull(play.getChild(120));
		host.tapAt(122, 189);
		assertEquals(50, play.mp.hp, 0);
		// The cooldown potion ends the lightning cooldown at once and is used up.
		host.tapAt(-189, -189);
		assertFalse(play.isCD闪电);
		assertNull(play.getChild(120));
		assertEquals(0, data.num_冷却);
		host.tapAt(122, 189);
		// Casting again spends the last 50 mana; child 334 shows while mana is empty, and the
		// magic potion refills it to 100 and removes that child.
		assertEquals(0, play.mp.hp, 0);
		assertNotNull(play.getChild(334));
		host.tapAt(-276, -189);
		assertEquals(100, play.mp.hp, 0);
		assertNull(play.getChild(334));
		assertEquals(0, data.num_魔法);
		// Dropping the wall to 10% of its maximum shows child 333; the healing potion restores
		// full hit points.
		play.hp.addHp(-play.hp.hp_max * 0.9f);
		assertNotNull(play.getChild(333));
		host.tapAt(-102, -189);
		assertEquals(play.hp.hp_max, play.hp.hp, 0);
		assertEquals(0, data.num_治疗);
		// The cast that emptied the mana restarted the cooldown; it still holds at 40.5 s and is
		// over by 42 s.
		host.idle(40.5);
		assertTrue(play.isCD闪电);
		host.idle(1.5);
		assertFalse(play.isCD闪电);
		assertNull(play.getChild(120));
	}

	/** 落石拖到敌人身上，烈焰拖过去放开，寒冰让范围内的敌人减速 */
	@Test
	public void 落石_烈焰_寒冰() {
		Play.老玩家(0);
		GameHost host = new GameHost();
		GamePlay play = Play.start(host, 0);
		Play.坚城(play);
		Enemy e = Play.等敌人(host, play);
		host.idle(1);
		float x = e.getPositionX();
		host.idle(1);
		// Distance walked in one second at normal speed, used as the baseline for the slowdown
		// check.
		float 步 = x - e.getPositionX();
		int lane = Play.laneOf(play, e);
		float y = GamePos.POSINDEX[0][lane][1];
		int hp = e.hp;
		// Presses the stone button in scaled pixels, since down takes raw offsets, then releases
		// on the enemy's lane.
		host.down(Tools.scaleSzieX(210), Tools.scaleSzieY(189));
		host.move(e.getPositionX(), y);
		host.up(e.getPositionX(), y);
		// Stone costs 40 mana, fire 30 more and ice 20 more: 100, 60, 30, 10.
		assertEquals(60, play.mp.hp, 0);
		assertTrue(play.isCD陨石);
		host.idle(0.5);
		assertEquals(hp - GameData.getInstace().getStoneHurt(), e.hp);
		hp = e.hp;
		host.down(Tools.scaleSzieX(298), Tools.scaleSzieY(189));
		host.move(e.getPositionX(), e.getPositionY());
		host.up(e.getPositionX(), e.getPositionY());
		assertEquals(30, play.mp.hp, 0);
		assertTrue(play.isCD火焰);
		host.idle(0.1);
		assertEquals(hp - GameData.getInstace().getFireHurt(), e.hp);
		host.down(Tools.scaleSzieX(387), Tools.scaleSzieY(189));
		host.move(e.getPositionX(), e.getPositionY());
		host.up(e.getPositionX(), e.getPositionY());
		assertEquals(10, play.mp.hp, 0);
		host.idle(0.6);
		assertEquals(Enemy.ST_减速, e.state);
		x = e.getPositionX();
		host.idle(1);
		// Slowed to at most half speed, with one pixel of slack.
		assertTrue(x - e.getPositionX() <= 步 * 0.5f + 1);
	}

	/** 首次战斗的引导：开火、雷电按钮、魔法药水、换弹夹，然后引导结束并存档 */
	@Test
	public void 新手引导() {
		// Only the guide flag is cleared, so the first-battle guide runs.
		GameHost.prefs().putBoolean("指引", false).commit();
		GameHost host = new GameHost();
		GamePlay play = Play.start(host, 0);
		GameData data = GameData.getInstace();
		assertNotNull(play.getChild(80));
		// Tapping lightning before the guide asks for it casts nothing.
		host.tapAt(122, 189);
		assertFalse(play.isCD闪电);
		Play.开火(host, play, 0);
		assertNull(play.getChild(83));
		// Each guide step is followed by a 3.1 s wait before the next prompt.
		host.idle(3.1);
		assertNotNull(play.getChild(80));
		host.tapAt(122, 189);
		host.idle(3.1);
		host.tapAt(-276, -189);
		assertEquals(0, data.num_魔法);
		host.idle(3.1);
		host.tapAt(32, 210);
		assertEquals(1, play.weacho.getState());
		// The guide ends by clearing isFirstPlay and saving it, so the change survives a reload.
		assertFalse(data.isFirstPlay);
		GameData.getInstace().load();
		assertFalse(data.isFirstPlay);
	}
}
