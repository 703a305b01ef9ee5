/*
 * Loads the native library megjb when the application process starts.
 */
package hll.dgs.main;

import android.app.Application;

/**
 * 启动时加载本地库
 * **/
public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
