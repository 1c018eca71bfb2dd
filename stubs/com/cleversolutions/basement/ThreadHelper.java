// Mediation core stand-in: runs work on the main thread.
package com.cleversolutions.basement;

import android.os.Handler;
import android.os.Looper;

public final class ThreadHelper {
	public static final ThreadHelper INSTANCE = new ThreadHelper();

	public void runOnMainThread(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
