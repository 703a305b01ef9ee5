/*
 * Plays the game from a script given in a system property. Each semicolon-separated step is parsed
 * into a GameHost call. After each step the screen is saved as a numbered PNG, and any new toast,
 * any new dialog text, or a finishing activity is printed. Steps run in order and screenshots
 * count up from 01, with 00 taken before the first step.
 */
package hll.dgs.main;

import android.app.AlertDialog;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * 启动入口：在 Robolectric 中运行真正的 MainActivity（854 x 480），按命令行给的输入一步步玩，
 * 每步之后把屏幕写成 target/start/NN.png，并打印新出现的提示（Toast）与对话框文字。
 * 输入以分号分开：wait 秒、tap x y、drag x1 y1 x2 y2、back、ok、cancel。
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.input="wait 2.5; tap 427 360; wait 2"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		String input = System.getProperty("start.input", "");
		// An unresolved build placeholder, one starting with ${, counts as no input.
		if (input.startsWith("${")) {
			input = "";
		}
		GameHost host = new GameHost();
		int toasts = 0, dialogs = 0, n = 0;
		host.screenshot(new File("target/start/00.png"));
		for (String step : input.split(";")) {
			String[] w = step.trim().split("\\s+");
			// A blank step, such as the one after a trailing semicolon, splits to a single empty
			// word and is skipped without a screenshot.
			if (w[0].isEmpty()) {
				continue;
			}
			switch (w[0]) {
			case "wait":
				host.idle(Double.parseDouble(w[1]));
				break;
			case "tap":
				// Coordinates are absolute screen pixels, not centre-origin design units; a step
				// missing its numbers fails with an index error.
				host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "drag":
				host.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
				break;
			case "back":
				host.back();
				break;
			case "ok":
				host.dialogButton(AlertDialog.BUTTON_POSITIVE);
				break;
			case "cancel":
				host.dialogButton(AlertDialog.BUTTON_NEGATIVE);
				break;
			default:
				throw new IllegalArgumentException("不认得的输入: " + step);
			}
			File file = new File(String.format("target/start/%02d.png", ++n));
			host.screenshot(file);
			System.out.println("[" + n + "] " + step.trim() + " -> " + file);
			// Only the latest toast is printed, so if one step shows two toasts, the first is not
			// listed.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("    提示: " + host.latestToast());
			}
			List<String> d = host.dialogs();
			// dialogs keeps its value across steps, so only the dialogs shown since the last step
			// are printed.
			for (; dialogs < d.size(); dialogs++) {
				System.out.println("    对话框: " + d.get(dialogs));
			}
			if (host.activity.isFinishing()) {
				System.out.println("    游戏已结束");
			}
		}
	}
}
