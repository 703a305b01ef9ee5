/*
 * Robolectric tests of the map-select and level-select screens. Each test builds a GameHost at
 * some screen, taps screen coordinates, and waits with idle so the scene change can finish. It
 * then checks which layer is on top, the latest toast and flags on the shared GameData singleton.
 * The paid maps and levels are expected to refuse with 购买失败, which leaves their flags false and
 * sends the host back to GameOpen.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hll.dgs.main.GameData;
import hll.dgs.main.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankTest {

	/** 模式选择：关卡模式进第一张图的选关，返回回主菜单 */
	@Test
	public void 关卡模式与返回() {
		GameHost host = new GameHost().toLevels();
		RankCho cho = (RankCho) host.layer();
		// A fresh host opens level select on the first map, so rankID is 0.
		assertEquals(0, cho.rankID);
		// Each 2.1 s idle after a tap gives the scene change time to finish before the top layer
		// is checked.
		host.tapAt(-327, -212);
		host.idle(2.1);
		assertTrue(host.layer() instanceof GameRank);
		host.tapAt(327, -212);
		host.idle(2.1);
		assertTrue(host.layer() instanceof GameMenu);
	}

	/** 第二、三张图要购买：未付时照场景栈退回，提示购买失败 */
	@Test
	public void 地图二三未付() {
		GameHost host = new GameHost().toRank();
		host.tapAt(0, 0);
		host.idle(1.2);
		assertEquals("购买失败", host.latestToast());
		assertFalse(GameData.getInstace().rankTwo);
		// After the failed purchase a further 1.5 s passes before GameOpen is on top.
		host.idle(1.5);
		assertTrue(host.layer() instanceof GameOpen);
		// Walks from GameOpen back to map select, waiting 2.1 s and 3.6 s for the changes, then
		// taps the third map at (176, 0).
		host.tapAt(0, 120);
		host.idle(2.1);
		host.tapAt(0, -133.5f);
		host.idle(3.6);
		host.tapAt(176, 0);
		host.idle(1.2);
		assertEquals("购买失败", host.latestToast());
		assertFalse(GameData.getInstace().rankThree);
	}

	/** 限时模式进战前准备 */
	@Test
	public void 限时模式() {
		GameHost host = new GameHost().toRank();
		host.tapAt(0, 203);
		host.idle(2.2);
		GameSkill skill = (GameSkill) host.layer();
		// The tap at (0, 203) on map select opens GameSkill with the timed flag on and the endless
		// flag off.
		assertTrue(skill.is计时模式);
		assertFalse(skill.is无限模式);
	}

	/** 选关：开着的关进战前准备，第 4 关要购买，锁着的关要先开第 4 关 */
	@Test
	public void 选关() {
		GameHost host = new GameHost().toLevels();
		// Level buttons sit 125 apart from x = -250 at y = -80, so index 1 is at -125 and index 3
		// is at 125.
		host.tapAt(-250 + 125, -80);
		// The tap only toasts here, because the level at index 1 is locked until level 4 is open,
		// and RankCho stays on top.
		assertEquals("请开启 第三关卡", host.latestToast());
		assertTrue(host.layer() instanceof RankCho);
		host.tapAt(-250 + 3 * 125, -80);
		assertEquals("购买失败", host.latestToast());
		host.idle(1.2);
		assertTrue(host.layer() instanceof GameOpen);
		host.tapAt(0, 120);
		host.idle(2.1);
		// threeLevel is set directly so that level 4 counts as bought when the list is shown
		// again, and index 1 then asks to be bought instead.
		GameData.getInstace().threeLevel = true;
		host.tapAt(0, -133.5f);
		host.idle(3.6);
		host.tapAt(-186, 0);
		host.idle(2.1);
		host.tapAt(-250 + 125, -80);
		assertEquals("购买失败", host.latestToast());
		assertFalse(GameData.getInstace().ranklock[0][1]);
	}

	/** 开着的关进战前准备；打通地图后出现无限模式 */
	@Test
	public void 开着的关与无限模式() {
		// The prefs are written before the host is built so that the save it loads has map 0's
		// endless mode open and the guide off.
		GameHost.prefs().putBoolean("unless_0", true).putBoolean("指引", false).commit();
		GameHost host = new GameHost().toLevels();
		host.tapAt(0, 203);
		host.idle(2.1);
		GameSkill skill = (GameSkill) host.layer();
		assertTrue(skill.is无限模式);
		// Back from GameSkill to map select, then the first map at (-186, 0), then the first level
		// button at x = -250.
		host.tapAt(-327, 212);
		host.idle(2.1);
		host.tapAt(-186, 0);
		host.idle(2.1);
		host.tapAt(-250, -80);
		host.idle(2.1);
		skill = (GameSkill) host.layer();
		assertFalse(skill.is无限模式);
		assertEquals(0, skill.id);
	}
}
