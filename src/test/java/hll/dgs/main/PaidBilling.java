/*
 * Robolectric shadow that replaces the static billing call. Instead of showing any payment screen,
 * it immediately calls the callback with result 1 and the requested price point, on the calling
 * thread.
 */
package hll.dgs.main;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * 只在测试中用：把计费替身换成付费成功。
 * 用法：@Config(shadows = PaidBilling.class, instrumentedPackages = "cn.cmgame.billing")
 */
@Implements(GameInterface.class)
public class PaidBilling {
	@Implementation
	public static void doBilling(Context context, int a, int b, String pricePoint, String c,
			GameInterface.IPayCallback callback) {
		callback.onResult(1, pricePoint, null);
	}
}
