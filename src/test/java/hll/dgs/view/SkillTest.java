/*
 * Tests for the pre-battle GameSkill screen. Each test seeds prefs, opens the screen through
 * toSkill(0), turns pages with the 左/右 arrows and taps the buy or upgrade button. It then checks
 * GameData counts, levels, money and toasts, and what GamePlay starts with. Pages are grouped by
 * kind, and a left turn past the first page of a kind wraps into the previous kind, so the number
 * of arrow taps decides which item a tap at (154, 123) or (160, 116) hits. The last test saves,
 * destroys the activity and builds a new host to check the values come back.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hll.dgs.elmenet.Denfer;
import hll.dgs.main.GameData;
import hll.dgs.main.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkillTest {

	/**
	 * The x of the left and right page arrows. The left one is tapped at y -85 and the right one
	 * at y -87.
	 */
	private static final float 左 = -148, 右 = 139;

	/** 老玩家：不再有首次奖励与引导 */
	private static void 老玩家(int money) {
		// Clears the first-run flags so no first-time reward or guide appears, and sets the
		// starting money. It must run before the host is built.
		GameHost.prefs().putBoolean("第一次", false).putBoolean("指引", false).putBoolean("第一玩", false)
				.putInt("money", money).commit();
	}

	/** 首次进入：奖励 300 金钱和每样一个；引导只留翻页，翻页后只留开始 */
	@Test
	public void 首次奖励与引导() {
		GameHost host = new GameHost().toSkill(0);
		GameSkill skill = (GameSkill) host.layer();
		GameData data = GameData.getInstace();
		// The first visit grants 300 money, one gem and one heal potion, and clears isFirstGame.
		assertEquals(300, data.money);
		assertEquals(1, data.num_宝石);
		assertEquals(1, data.num_治疗);
		assertFalse(data.isFirstGame);
		// During the guide, menu child 3 is hidden and child 2 is shown; one page turn swaps them.
		assertFalse(skill.menu.getChild(3).isVisible());
		assertTrue(skill.menu.getChild(2).isVisible());
		host.tapAt(右, -87);
		assertTrue(skill.menu.getChild(3).isVisible());
		assertFalse(skill.menu.getChild(2).isVisible());
		assertFalse(skill.item_升级买.isVisible());
		// The upgrade button is hidden during the guide, so this tap leaves level_人 at 0.
		host.tapAt(154, 123);
		assertEquals(0, data.level_人);
		// The tap at (327, 212) starts the battle. The first-run play uses 人, and dfrs index 3
		// gets getPeAttack as its attack.
		host.tapAt(327, 212);
		host.idle(2.1);
		GamePlay play = (GamePlay) host.layer();
		assertFalse(data.isLeader);
		assertEquals(Denfer.KIND_人, play.defenerID);
		assertEquals(data.getPeAttack(), play.dfrs.get(3).attack);
	}

	/** 翻页跨类型：防守第一页左翻到法术最后一页，再到药水；买药水看钱够不够 */
	@Test
	public void 翻页与买药水() {
		老玩家(1500);
		GameHost host = new GameHost().toSkill(0);
		GameSkill skill = (GameSkill) host.layer();
		// The screen opens on kind 2. One left turn wraps to kind 1's last page, index 3, and four
		// more reach kind 0's index 2.
		assertEquals(2, skill.kind);
		host.tapAt(左, -85);
		assertEquals(1, skill.kind);
		assertEquals(3, skill.index);
		for (int i = 0; i < 4; i++) {
			host.tapAt(左, -85);
		}
		assertEquals(0, skill.kind);
		assertEquals(2, skill.index);
		// That potion costs more than 1500. The next one to the left costs 1000, which leaves 1500
		// - 1000 = 500.
		host.tapAt(160, 116);
		assertEquals("金钱不足", host.latestToast());
		host.tapAt(左, -85);
		host.tapAt(160, 116);
		assertEquals("购买成功", host.latestToast());
		assertEquals(500, GameData.getInstace().money);
		assertEquals(1, GameData.getInstace().num_魔法);
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		assertEquals(0, skill.index);
	}

	/** 升级：钱正好等于价格也能升，价格随等级涨；满级不再升 */
	@Test
	public void 升级() {
		老玩家(100);
		// With 精灵 stored as 10, the elf page two right turns on is already at max level.
		GameHost.prefs().putInt("精灵", 10).commit();
		GameHost host = new GameHost().toSkill(0);
		GameData data = GameData.getInstace();
		// Dwarf level 1 costs exactly 100 and leaves 0. The next level costs 150 (getPyMoney), so
		// the second tap fails.
		host.tapAt(154, 123);
		assertEquals("升级成功", host.latestToast());
		assertEquals(0, data.money);
		assertEquals(1, data.level_矮人);
		assertEquals(150, data.getPyMoney());
		host.tapAt(154, 123);
		assertEquals("金钱不足", host.latestToast());
		host.tapAt(右, -87);
		host.tapAt(右, -87);
		host.tapAt(154, 123);
		assertEquals("已经是最高级", host.latestToast());
		host.tapAt(右, -87);
		// A third right turn reaches the wall page, and buying wall level 1 gives 3500 wall hp.
		data.money = 300;
		host.tapAt(154, 123);
		assertEquals(1, data.level_城墙);
		assertEquals(3500, data.getWallHP());
		// Four left turns from the wall page, index 3 of kind 2, wrap to kind 1's index 3, the 寒冰
		// page, whose first level costs exactly 200.
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		data.money = 200;
		host.tapAt(154, 123);
		assertEquals(1, data.level_寒冰);
		assertEquals(0, data.money);
	}

	/** 三页依次是矮人、人、精灵；翻到城墙页不改选择；开战的就是所选页的兵，带着这页买的等级 */
	@Test
	public void 选的兵上场() {
		老玩家(100);
		GameHost host = new GameHost().toSkill(0);
		GameSkill skill = (GameSkill) host.layer();
		GameData data = GameData.getInstace();
		// Pages 0 to 2 set person to 矮人, 人 and 精灵. The wall page at index 3 keeps 精灵.
		assertEquals(Denfer.KIND_矮人, skill.person);
		host.tapAt(右, -87);
		assertEquals(Denfer.KIND_人, skill.person);
		host.tapAt(154, 123);
		assertEquals(1, data.level_人);
		host.tapAt(右, -87);
		assertEquals(Denfer.KIND_精灵, skill.person);
		host.tapAt(右, -87);
		assertEquals(3, skill.index);
		assertEquals(Denfer.KIND_精灵, skill.person);
		// Two left turns go back to the 人 page, whose choice the battle and GameShop.person take.
		// 205 is the attack of the level-1 人 bought there.
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		host.tapAt(327, 212);
		host.idle(3);
		GamePlay play = (GamePlay) host.layer();
		assertEquals(Denfer.KIND_人, play.defenerID);
		assertEquals(Denfer.KIND_人, GameShop.person);
		assertEquals(205, play.dfrs.get(0).attack);
	}

	/** 返回回到模式选择 */
	@Test
	public void 返回() {
		老玩家(0);
		GameHost host = new GameHost().toSkill(0);
		host.tapAt(-327, 212);
		host.idle(2.1);
		assertTrue(host.layer() instanceof GameRank);
	}

	/** 商店里升级满了成就的数，弹出成就图 */
	@Test
	public void 商店里的成就() throws Exception {
		老玩家(1000);
		// With ach_21_c at 9, one more upgrade unlocks achievement 21.
		GameHost.prefs().putInt("ach_21_c", 9).commit();
		GameHost host = new GameHost().toSkill(0);
		GameSkill skill = (GameSkill) host.layer();
		// From the first page, four left turns reach kind 1's index 0, the item upgraded here.
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		host.tapAt(左, -85);
		int n = skill.getChilds().size();
		host.tapAt(154, 123);
		host.screenshot(null);
		assertTrue(GameData.getInstace().datas[21].isUnLock());
		// The achievement image is added as one more child of the skill layer, 240 wide.
		assertEquals(n + 1, skill.getChilds().size());
		assertEquals(240, skill.getChilds().lastElement().getWidth(), 0);
	}

	/** 存档跨重启：升级、买药水、打开的关卡都还在 */
	@Test
	public void 存档跨重启() {
		老玩家(1200);
		GameHost host = new GameHost().toSkill(0);
		// Dwarf level 1 costs 100. Six left turns then reach the 1000 potion at kind 0's index 1,
		// so 1200 - 100 - 1000 = 100.
		host.tapAt(154, 123);
		for (int i = 0; i < 6; i++) {
			host.tapAt(左, -85);
		}
		host.tapAt(160, 116);
		GameData data = GameData.getInstace();
		data.ranklock[0][1] = true;
		// After save(), the fields are zeroed, so the asserts can only pass if the new host
		// reloads them from the save.
		data.save();
		host.controller.pause().stop().destroy();
		data.level_矮人 = 0;
		data.num_魔法 = 0;
		data.money = 0;
		data.ranklock[0][1] = false;
		host = new GameHost().toLevels();
		assertEquals(1, data.level_矮人);
		assertEquals(1, data.num_魔法);
		assertEquals(100, data.money);
		// The tap at x = -125 is level index 1 on map 0, which opens only because ranklock[0][1]
		// was saved.
		host.tapAt(-125, -80);
		host.idle(2.1);
		assertTrue(host.layer() instanceof GameSkill);
	}
}
