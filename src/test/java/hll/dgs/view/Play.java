/*
 * Shared helpers for battle tests. They write a returning player's save before launch, start a
 * level, map lane indexes to GamePlay's enemy vectors, and wait for enemies. They also tap a
 * lane's defender, make the wall unbreakable, and kill every enemy on the field.
 */
package hll.dgs.view;

import hll.dgs.elmenet.Enemy;
import hll.dgs.main.GameHost;
import hll.dgs.main.GamePos;

import java.util.Vector;

import kxyfyh.tool.Tools;

/**
 * 战斗测试的帮手：进战斗、找敌人、点防守兵。
 */
final class Play {
	private Play() {
	}

	/** 老玩家：不再有首次奖励与引导 */
	static void 老玩家(int money) {
		// Must run before a GameHost is built, since the launch reads these values.
		GameHost.prefs().putBoolean("第一次", false).putBoolean("指引", false).putBoolean("第一玩", false)
				.putInt("money", money).commit();
	}

	static GamePlay start(GameHost host, int level) {
		host.toPlay(level);
		return (GamePlay) host.layer();
	}

	static Vector<Enemy> lane(GamePlay p, int i) {
		// Index 0 to 2 picks line1 to line3; any other value gives line4.
		return i == 0 ? p.line1 : i == 1 ? p.line2 : i == 2 ? p.line3 : p.line4;
	}

	static int laneOf(GamePlay p, Enemy e) {
		for (int i = 0; i < 4; i++) {
			if (lane(p, i).contains(e)) {
				return i;
			}
		}
		return -1;
	}

	static int count(GamePlay p) {
		return p.line1.size() + p.line2.size() + p.line3.size() + p.line4.size();
	}

	/** 等到有敌人，返回最早来的一个 */
	static Enemy 等敌人(GameHost host, GamePlay p) {
		// Waits up to 10 s, then returns the first enemy of the lowest-numbered non-empty lane, or
		// null if none came.
		host.idleUntil(() -> count(p) > 0, 10);
		for (int i = 0; i < 4; i++) {
			if (!lane(p, i).isEmpty()) {
				return lane(p, i).get(0);
			}
		}
		return null;
	}

	/** 点第 i 路的防守兵开火 */
	static void 开火(GameHost host, GamePlay p, int i) {
		// Presses 40 design units above the lane's defender position, scaled on the X axis for
		// both coordinates.
		host.down(GamePos.POSINDEX[p.rankID][i][0], GamePos.POSINDEX[p.rankID][i][1] - Tools.scaleSzieX(40));
		host.up(GamePos.POSINDEX[p.rankID][i][0], GamePos.POSINDEX[p.rankID][i][1] - Tools.scaleSzieX(40));
	}

	/** 城墙血量加到打不穿 */
	static void 坚城(GamePlay p) {
		// Sets both the maximum and the current hit points to ten million.
		p.hp.hp_max = p.hp.hp = 1e7f;
	}

	/** 场上敌人全部打死 */
	static void 清场(GamePlay p) {
		for (int i = 0; i < 4; i++) {
			// Loops over an array copy of each lane, so the loop does not depend on whether the
			// kill changes the lane's Vector.
			for (Enemy e : lane(p, i).toArray(new Enemy[0])) {
				if (!e.isDead()) {
					e.addHp((short) 30000);
				}
			}
		}
	}
}
