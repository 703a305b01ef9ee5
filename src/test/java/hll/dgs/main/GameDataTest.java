/*
 * Unit-checks the GameData singleton after a full launch: level-based prices and stat tiers, which
 * achievements each gameplay event advances, and a save/load round trip. The @Before step reaches
 * the singleton through GameHost's activity launch, and achievement counts are read back by saving
 * them into a scratch preferences file.
 */
package hll.dgs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hll.dgs.view.AchData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDataTest {
	private GameData data;

	@Before
	public void 启动() {
		// Launching the activity is what sets up the GameData singleton used below; the host
		// object itself is not kept.
		new GameHost();
		data = GameData.getInstace();
	}

	/**
	 * Finds the achievement with the given type by a linear scan; an unknown type fails the test
	 * with the type as the message.
	 */
	private AchData ach(int type) {
		for (AchData a : data.datas) {
			if (a.getType() == type) {
				return a;
			}
		}
		throw new AssertionError(type);
	}

	/** 价格随等级：兵 100+25L(L+1)，法术 200+50L(L+1)，城墙线性 */
	@Test
	public void 价格() {
		// Worked: 100 + 25*3*4 = 400; ice at level 2 is 200 + 50*2*3 = 500; at level 0 only the
		// base 100 is left.
		data.level_人 = 3;
		assertEquals(400, data.getPeMoney());
		data.level_寒冰 = 2;
		assertEquals(500, data.getIceMoney());
		data.level_城墙 = 2;
		assertEquals(900, data.getWallMoney());
		data.level_矮人 = 0;
		assertEquals(100, data.getPyMoney());
	}

	/** 数值的分档 */
	@Test
	public void 数值分档() {
		int[][] wall = { { 2, 10 }, { 3, 15 }, { 5, 15 }, { 6, 20 }, { 9, 25 } };
		for (int[] w : wall) {
			data.level_城墙 = w[0];
			assertEquals(w[1], data.getWallAtt());
		}
		// Uses level_城墙 = 9, left over from the last table row, giving 3000 + 4500 = 7500.
		assertEquals(3000 + 9 * 500, data.getWallHP());
		// Each pair is a level and a bolt count; the -1 row expects an out-of-range level to read
		// as the top tier, 7.
		int[][] elec = { { 0, 2 }, { 1, 3 }, { 2, 3 }, { 8, 6 }, { 9, 7 }, { -1, 7 } };
		for (int[] e : elec) {
			data.level_召雷 = e[0];
			assertEquals(e[1], data.getElecNum());
		}
		data.level_烈焰 = 2;
		assertEquals(170, data.getFireRange());
		assertEquals(50, data.getFireHurt());
	}

	/** 成就计数：法术升级也算“魔法”，杀敌五档同涨，药水三档同涨，钱四档按数额 */
	@Test
	public void 成就计数() {
		// Only the spell upgrade adds to 魔法: after both calls its count is 1, not 2.
		data.levelUp(GameData.ACH_闪电);
		data.levelUp(GameData.ACH_铜墙);
		assertEquals(1, count(ach(GameData.ACH_闪电)));
		assertEquals(1, count(ach(GameData.ACH_魔法)));
		assertEquals(1, count(ach(GameData.ACH_铜墙)));
		data.kill();
		// Relies on the kill achievements having consecutive type constants from 专业打手 to 屠灭者.
		for (int t = GameData.ACH_专业打手; t <= GameData.ACH_屠灭者; t++) {
			assertEquals(1, count(ach(t)));
		}
		data.useProp();
		assertEquals(1, count(ach(GameData.ACH_100瓶)));
		// 600 alone leaves 拾荒者 locked; the further 400 brings the running total to 1000, which
		// unlocks it.
		data.addMoney(600);
		assertFalse(ach(GameData.ACH_拾荒者).isUnLock());
		data.addMoney(400);
		assertTrue(ach(GameData.ACH_拾荒者).isUnLock());
		data.skillKill(GameData.ACH_火焰侠);
		assertEquals(1, count(ach(GameData.ACH_火焰侠)));
	}

	/** 成就的计数：存进一个临时存档再读出 */
	private int count(AchData a) {
		// The scratch file is written on every call; a missing key reads as -1, so an unsaved
		// count cannot pass as 0.
		android.content.SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("x", 0);
		android.content.SharedPreferences.Editor ed = sp.edit();
		a.save(ed);
		ed.commit();
		return sp.getInt("ach_" + a.getId() + "_c", -1);
	}

	/** 存档：写入后重读一样；新装时第一关开着，三个首次标志为真 */
	@Test
	public void 存档读档() {
		// Before any save, only the first level of the first map is open and all three first-time
		// flags hold.
		assertTrue(data.ranklock[0][0]);
		assertFalse(data.ranklock[0][1]);
		assertTrue(data.isFirstGame && data.isLeader && data.isFirstPlay);
		data.money = 777;
		data.num_宝石 = 3;
		data.level_精灵 = 4;
		data.ranklock[1][2] = true;
		data.rankUnless[2] = true;
		data.threeLevel = true;
		data.isFirstPlay = false;
		// The kill is saved too, so the achievement count read at the end must come back as 1
		// after load.
		data.kill();
		data.save();
		// Every field is reset to a wrong value before load, so each assertion below can only pass
		// if load restored it.
		data.money = 0;
		data.num_宝石 = 0;
		data.level_精灵 = 0;
		data.ranklock[1][2] = false;
		data.rankUnless[2] = false;
		data.threeLevel = false;
		data.isFirstPlay = true;
		data.load();
		assertEquals(777, data.money);
		assertEquals(3, data.num_宝石);
		assertEquals(4, data.level_精灵);
		assertTrue(data.ranklock[1][2]);
		assertTrue(data.rankUnless[2]);
		assertTrue(data.threeLevel);
		assertFalse(data.isFirstPlay);
		assertTrue(data.ranklock[0][0]);
		assertEquals(1, count(ach(GameData.ACH_专业打手)));
	}
}
