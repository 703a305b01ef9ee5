package hll.dgs.main;

import static org.junit.Assert.assertTrue;

import hll.dgs.view.GameMenu;
import hll.dgs.view.GameOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	/** 启动淡入标题后，点开始按钮进入主菜单 */
	@Test
	public void 标题点开始进入主菜单() {
		GameHost host = new GameHost();
		host.idle(2.6);
		assertTrue(host.layer() instanceof GameOpen);
		host.tapAt(0, 120);
		host.idle(2);
		assertTrue(host.layer() instanceof GameMenu);
	}
}
