/*
 * Checks the launch path: save data written before launch is loaded, the application class is
 * CmgameApplication, a fade transition runs first, and the title's start button only responds
 * after its delay.
 */
package hll.dgs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hll.dgs.view.GameMenu;
import hll.dgs.view.GameOpen;

import kxyfyh.yk.transitions.FadeTransition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	/** 启动：读入存档，淡入标题 */
	@Test
	public void 启动读存档并淡入标题() {
		// Committed before the host exists, so the launch reads it.
		GameHost.prefs().putInt("money", 123).commit();
		GameHost host = new GameHost();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals(123, GameData.getInstace().money);
		assertTrue(host.director().getRunningScene() instanceof FadeTransition);
		host.idle(1.1);
		assertTrue(host.layer() instanceof GameOpen);
	}

	/** 标题：开始按钮 1.5 秒后才出现，点它进入主菜单 */
	@Test
	public void 标题点开始进入主菜单() {
		GameHost host = new GameHost();
		host.idle(1.2);
		// At 1.2 s the button is not shown yet, so this tap must change nothing.
		host.tapAt(0, 120);
		host.idle(1.2);
		assertTrue(host.layer() instanceof GameOpen);
		host.idle(1);
		host.tapAt(0, 120);
		host.idle(2);
		assertTrue(host.layer() instanceof GameMenu);
	}
}
