/*
 * Tests for the purchase list reached from the main menu, where toShopList taps (352, 167) on
 * GameMenu and checks that GameShopList is on top. The first test runs with the billing stub's
 * failing payments: it checks that nothing is granted, and it also checks page swipes and the back
 * button. The second test adds PaidBilling as a Robolectric shadow over the cn.cmgame.billing
 * classes, which are instrumented for it. It checks that money or gems are added and that the
 * money is still there after a reload.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hll.dgs.main.GameData;
import hll.dgs.main.GameHost;
import hll.dgs.main.PaidBilling;

import kxyfyh.tool.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopListTest {

	private GameHost toShopList() {
		GameHost host = new GameHost().toMenu();
		host.tapAt(352, 167);
		host.idle(0.3);
		assertTrue(host.layer() instanceof GameShopList);
		return host;
	}

	/** 购买列表：未付不加钱，滑动翻页，返回回到主菜单 */
	@Test
	public void 未付不加钱_翻页_返回() {
		GameHost host = toShopList();
		GameShopList list = (GameShopList) host.layer();
		host.tapAt(-215, -200);
		assertEquals(0, GameData.getInstace().money);
		assertEquals(0, GameData.getInstace().num_宝石);
		// Dragging from x 600 to 300 turns one page. Pages are 854 design units wide, scaled by
		// scaleSzieX, so the second child sits at -854.
		host.drag(600, 420, 300, 420);
		host.idle(0.8);
		assertEquals(Tools.scaleSzieX(-854), list.getChilds().get(1).getPositionX(), 0.5f);
		host.drag(600, 420, 300, 420);
		// Two more swipes without waiting end at -1708, not -2562.
		host.drag(600, 420, 300, 420);
		host.idle(0.8);
		assertEquals(Tools.scaleSzieX(-1708), list.getChilds().get(1).getPositionX(), 0.5f);
		host.drag(300, 420, 600, 420);
		host.idle(0.8);
		assertEquals(Tools.scaleSzieX(-854), list.getChilds().get(1).getPositionX(), 0.5f);
		// The tap at (383, 189) is the back button, which leads to GameMenu.
		host.tapAt(383, 189);
		host.idle(0.6);
		assertTrue(host.layer() instanceof GameMenu);
	}

	/** 付费成功时：前八项加金钱，其后加宝石 */
	@Test
	@Config(shadows = PaidBilling.class, instrumentedPackages = "cn.cmgame.billing")
	public void 付费加金钱或宝石() {
		GameHost host = toShopList();
		host.tapAt(-215, -100);
		assertEquals(5000, GameData.getInstace().money);
		// After one swipe the page is shifted by 854, so the next tap's x = 2 × 426 - 215 - 854 =
		// -217 lands in the second page's left column.
		host.drag(600, 420, 300, 420);
		host.idle(0.8);
		// 第二页左列是第 7..9 项：第 9 项（下标 8）是 100 宝石
		host.tapAt(2 * 426 - 215 - 854, 0);
		assertEquals(100, GameData.getInstace().num_宝石);
		// The activity is destroyed and then load() reads the save back, so the 5000 must have
		// been written.
		host.controller.pause().stop().destroy();
		GameData.getInstace().load();
		assertEquals(5000, GameData.getInstace().money);
	}
}
