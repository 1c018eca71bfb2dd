/*
 * Plays the host of each piece in one Robolectric run and prints what comes back: AEvent with
 * Recorder callbacks, ChartboostAdapter as the mediation core would drive it, first directly and
 * then through bidding, and GoogleCredentialBridge replying to Unity. Output goes to standard out;
 * nothing is asserted.
 */
package com.ixrano.magic.craft.survival;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.Activity;
import android.os.*;
import com.chartboost_helium.sdk.a_2;
import com.cleversolutions.*;
import com.cleversolutions.adapters.ChartboostAdapter;
import com.cleversolutions.adapters.chartboost.ChartboostBiddingUnit;
import com.cleversolutions.ads.*;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.google.android.gms.ads.mediation.*;
import com.quadaro.auth.GoogleCredentialBridge;
import com.unity3d.player.UnityPlayer;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** The start: plays each piece's host in turn and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The Google Mobile Ads SDK's part
		AEvent ads = new AEvent();
		ads.initialize(activity, () -> print("AdMob: initialised"), null);
		print("AdMob: version", ads.getVersionInfo(), "SDK", ads.getSDKVersionInfo());
		Bundle unit = new Bundle();
		unit.putString("parameter", "ca-app-pub-unit");
		Recorder banner = new Recorder(), interstitial = new Recorder(), rewarded = new Recorder();
		ads.loadBannerAd(new MediationBannerAdConfiguration(activity, unit), banner.load());
		print("AdMob: banner", banner.events, ads.getView());
		ads.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, unit), interstitial.load());
		// showAd reports to the recorder of the most recent load, here the interstitial; the next
		// show goes to the rewarded one.
		ads.showAd(activity);
		ads.loadRewardedAd(new MediationRewardedAdConfiguration(activity, unit), rewarded.load());
		ads.showAd(activity);
		print("AdMob: interstitial", interstitial.events, "rewarded", rewarded.events);
		Recorder oldBanner = new Recorder(), oldInterstitial = new Recorder(), failed = new Recorder();
		ads.requestBannerAd(activity, oldBanner, "ca-app-pub-unit", null, null, null);
		ads.requestInterstitialAd(activity, oldInterstitial, "ca-app-pub-unit", null, null);
		ads.showInterstitial();
		print("AdMob: custom events", oldBanner.events, oldBanner.view, oldInterstitial.events);
		// The same Bundle now carries an empty parameter, so this load fails and records
		// AdMobHelper's error.
		unit.putString("parameter", "");
		ads.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, unit), failed.load());
		ads.onDestroy();
		// After onDestroy this show reaches no recorder, so interstitial's events print as before.
		ads.showAd(activity);
		print("AdMob: empty parameter", failed.events, failed.error.getMessage(), "; destroyed", interstitial.events);

		// The mediation core's part
		MediationInfo info = new MediationInfo("{appId:'5f0c2e0b',signature:'c3f1e9a7',banner_Id:'Home',inter_Id:'Level End'}");
		ChartboostAdapter network = new ChartboostAdapter();
		// Consent 1, CCPA 2 and debug on reach the SDK as BEHAVIORAL, OPT_IN_SALE and ALL.
		network.attach(() -> activity, new AdsSettings(1, 2, true));
		network.prepareSettings(info);
		print("Chartboost: verify '" + network.getVerifyError() + "'", network.getAdapterVersion(), network.getRequiredVersion(),
				network.getVersionAndVerify(), network.getNetworkClass().getQualifiedName());
		network.initMain();
		print("Chartboost: started '" + network.initResult + "', SDK got", a_2.credentials, a_2.consent.value,
				a_2.ccpa.value, a_2.mediation, a_2.logging, a_2.autoCache);
		print("Chartboost: units", network.initBanner(info).placementId, network.initInterstitial(info).placementId,
				network.initRewarded(info).placementId);
		// Marks the SDK as not started so the second adapter takes the full start path, not the
		// already-started one.
		a_2.started = false;
		ChartboostAdapter bidding = new ChartboostAdapter();
		bidding.attach(() -> activity, new AdsSettings(0, 0, false));
		// Type 2 reads inter_Id, so the unit id is "Level End".
		ChartboostBiddingUnit bid = (ChartboostBiddingUnit) bidding.initBidding(2, info, null);
		print("Chartboost: bidding unit", bid.unitId, "of type", bid.type);
		try {
			bidding.initInterstitial(info);
		} catch (kotlin.NotImplementedError e) {
			print("Chartboost: waterfall refused");
		}
		bidding.initMain();
		// Still null here: the start was only posted to the main looper, which the next line runs.
		print("Chartboost: after initMain", bidding.initResult);
		shadowOf(Looper.getMainLooper()).idle();
		print("Chartboost: after the main looper ran '" + bidding.initResult + "'");

		// Unity's part
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
		// The filtered sign-in runs before and after an unfiltered one, so the output shows
		// whether that changes its result.
		for (boolean filterByAuthorized : new boolean[] {true, false, true}) {
			GoogleCredentialBridge.signIn(activity, "1234-game.apps.googleusercontent.com", filterByAuthorized);
			// poll waits up to ten seconds and gives null on timeout, which Arrays.toString prints
			// as "null".
			print("Unity:", filterByAuthorized, Arrays.toString(UnityPlayer.messages.poll(10, TimeUnit.SECONDS)));
		}
		GoogleCredentialBridge.signOut(activity);
		print("Unity:", awaitLog("Sign out"));
	}

	/** The bridge's first log line that starts so, within ten seconds, or null. */
	public static String awaitLog(String start) throws InterruptedException {
		// Each pass rescans every line logged under the tag, so one logged before this call also
		// matches.
		for (int tries = 0; tries < 1000; tries++, Thread.sleep(10)) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleCredentialBridge")) {
				if (item.msg.startsWith(start))
					return item.msg;
			}
		}
		return null;
	}

	private static void print(Object... parts) {
		StringBuilder line = new StringBuilder();
		for (Object part : parts)
			line.append(part).append(' ');
		System.out.println(line);
	}
}
