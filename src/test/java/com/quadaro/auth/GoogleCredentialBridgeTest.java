/*
 * Calls GoogleCredentialBridge as Unity would and reads its replies from UnityPlayer.messages as
 * target, method and message. Tests check the id token's payload, the error format and the
 * sign-out log.
 */
package com.quadaro.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.Activity;
import android.util.Base64;
import com.ixrano.magic.craft.survival.HostExample;
import com.unity3d.player.UnityPlayer;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GoogleCredentialBridgeTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** What reaches Unity, as "method message". */
	private String signIn(boolean filterByAuthorized) throws Exception {
		// Clears replies left by earlier calls so the poll below reads this call's own.
		UnityPlayer.messages.clear();
		GoogleCredentialBridge.signIn(activity, "game.apps.googleusercontent.com", filterByAuthorized);
		String[] message = UnityPlayer.messages.poll(10, TimeUnit.SECONDS);
		assertEquals("GoogleCredentialBridge", message[0]);
		return message[1] + " " + message[2];
	}

	private void addAccount() {
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
	}

	@Test
	public void signInSendsAnIdTokenForTheAccountAndClient() throws Exception {
		addAccount();
		// The first sign-in is a warm-up; the thread count around the second must match, so a
		// repeated sign-in leaves no extra thread running.
		signIn(false);
		int threads = Thread.activeCount();
		// Splitting on spaces and dots puts the method first and the token's middle, dot-separated
		// part at index 2.
		String[] message = signIn(false).split("[ .]");
		assertEquals(threads, Thread.activeCount());
		assertEquals("OnIdTokenReceived", message[0]);
		assertEquals("{\"aud\":\"game.apps.googleusercontent.com\",\"email\":\"player@example.com\"}",
				new String(Base64.decode(message[2], Base64.URL_SAFE)));
	}

	@Test
	public void signInErrorsReachUnityAsTypeAndMessage() throws Exception {
		addAccount();
		// Errors arrive as the exception type and message joined by "|".
		assertEquals("OnSignInError android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL|No matching Google account", signIn(true));
	}

	@Test
	public void signOutLogsItsSuccess() throws Exception {
		GoogleCredentialBridge.signOut(activity);
		assertEquals("Sign out successful", HostExample.awaitLog("Sign out"));
	}
}
