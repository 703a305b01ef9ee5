package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 计费 SDK 替身（stubs/）：不连任何计费服务。付费请求一律回答失败（未付），
 * 退出给出确认框，更多游戏只提示没有。SDK 的本地库 megjb 属于真 SDK，不在这里。
 */
public class GameInterface {
	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** 计费结果：失败 */
	private static final int 失败 = 2;

	/**
	 * Empty here, while the real SDK does its start-up work in this call.
	 */
	public static void initializeApp(Activity activity) {
	}

	/** SDK 自己的音乐设置：开 */
	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("确定退出游戏?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "暂无更多游戏", Toast.LENGTH_SHORT).show();
	}

	/** 替身不收费，总是回答失败 */
	public static void doBilling(Context context, int a, int b, String pricePoint, String c, IPayCallback callback) {
		callback.onResult(失败, pricePoint, null);
	}
}
