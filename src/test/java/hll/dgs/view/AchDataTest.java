/*
 * Checks one achievement's counting, its one-time unlock callback, and save/load through a
 * preferences file, sharing one callback counter across two instances.
 */
package hll.dgs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchDataTest {

	/** 计数封顶，到顶时解锁并只通知一次；读档重算解锁而不通知 */
	@Test
	public void 计数_解锁_读档() {
		final int[] over = new int[1];
		AchData.AchDataChange change = new AchData.AchDataChange() {
			@Override
			public void over(AchData achData) {
				over[0]++;
			}
		};
		// With these constructor values the count caps at 5: add(4) stays locked, and another 3
		// would make 7 but is clamped to 5 and unlocks.
		AchData a = new AchData(5, (byte) 6, 5, 329);
		a.setChange(change);
		a.add(4);
		assertFalse(a.isUnLock());
		assertEquals(0, over[0]);
		a.add(3);
		assertTrue(a.isUnLock());
		assertEquals(1, over[0]);
		a.add(1);
		assertEquals(1, over[0]);
		SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
		SharedPreferences.Editor ed = sp.edit();
		a.save(ed);
		ed.commit();
		assertEquals(5, sp.getInt("ach_5_c", 0));
		// A stored 99, above the cap, must still unlock on load, and a stored 2 must relock;
		// neither load may fire the callback.
		sp.edit().putInt("ach_5_c", 99).commit();
		AchData b = new AchData(5, (byte) 6, 5, 329);
		b.setChange(change);
		b.load(sp);
		assertTrue(b.isUnLock());
		assertEquals(1, over[0]);
		sp.edit().putInt("ach_5_c", 2).commit();
		b.load(sp);
		assertFalse(b.isUnLock());
	}
}
