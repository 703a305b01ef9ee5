/*
 * Opens the achievement screen from the main menu and checks its 27 entries, the drag limits of
 * the scrolling list, and both ways back to the menu.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hll.dgs.main.GameHost;

import kxyfyh.tool.Tools;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchLayerTest {

	/** 成就：27 项，解锁的显示成就图，未解锁的带锁；拖动有界；退出与返回键回主菜单 */
	@Test
	public void 成就列表拖动与返回() {
		// A count of 500 for achievement 0 is saved before launch, so that entry shows as
		// unlocked.
		GameHost.prefs().putInt("ach_0_c", 500).commit();
		GameHost host = new GameHost().toMenu();
		host.tapAt(352, -167);
		host.idle(2.1);
		AchLayer ach = (AchLayer) host.layer();
		assertEquals(27, ach.node.getChilds().size());
		YKNode first = ach.node.getChilds().get(0);
		// An unlocked entry has no children and is 240 wide; a locked one carries a single child.
		assertEquals(0, first.getChilds().size());
		assertEquals(240, ((YKSprite) first).getWidth(), 0.5f);
		assertEquals(1, ach.node.getChilds().get(1).getChilds().size());
		host.drag(600, 240, 700, 240);
		assertEquals(0, ach.node.getPositionX(), 0);
		// Five 700-pixel drags to the left scroll past the end, so the list must be clamped at
		// -ex.
		host.drag(800, 240, 100, 240);
		host.drag(800, 240, 100, 240);
		host.drag(800, 240, 100, 240);
		host.drag(800, 240, 100, 240);
		host.drag(800, 240, 100, 240);
		assertEquals(-(int) ach.ex, ach.node.getPositionX(), 0);
		host.back();
		assertTrue(host.layer() instanceof GameMenu);
		host.tapAt(352, -167);
		host.idle(2.1);
		// Taps near the top-right corner, in absolute pixels.
		host.tap(Tools.SCREEN_WIDTH - 50, 28);
		assertTrue(host.layer() instanceof GameMenu);
	}
}
