// Stand-in for Unity's player: it keeps and logs each message for the game.
package com.unity3d.player;

import android.util.Log;
import java.util.concurrent.*;

public class UnityPlayer {
	/** Each message as {gameObject, method, message}, in the order sent. */
	public static final BlockingQueue<String[]> messages = new LinkedBlockingQueue<>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", "Message to " + gameObject + "." + method);
		messages.add(new String[] {gameObject, method, message});
	}
}
