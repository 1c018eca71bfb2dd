/*
 * Runs AEvent under Robolectric with Recorder callbacks and checks, as space-separated event
 * strings, what each load, show and destroy reports and in what order. Both the
 * configuration-based loads and the custom-event requests are covered; a null or empty "parameter"
 * value is the failing input.
 */
package com.cleversolutions;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import com.cleversolutions.adapters.admob.AdMobHelper;
import com.google.android.gms.ads.mediation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AEventTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a fresh test instance per method, so adapter state starts clean, while
	 * AdMobHelper.INSTANCE and its last error are shared.
	 */
	private final AEvent adapter = new AEvent();
	private final Recorder ad = new Recorder(), other = new Recorder();

	private Bundle unit(String parameter) {
		Bundle parameters = new Bundle();
		parameters.putString("parameter", parameter);
		return parameters;
	}

	@Test
	public void reportsVersionAndInitialisesAtOnce() {
		assertEquals("2.6.6 2.6.6", adapter.getVersionInfo() + " " + adapter.getSDKVersionInfo());
		// The assertion follows directly, so initialize must call its callback synchronously.
		adapter.initialize(context, () -> ad.events = "initialised", null);
		assertEquals("initialised", ad.events);
	}

	@Test
	public void bannerLoadKeepsTheViewOrPassesTheHelpersError() {
		assertThrows(NullPointerException.class, adapter::getView);
		adapter.loadBannerAd(new MediationBannerAdConfiguration(context, unit("u")), ad.load());
		assertEquals("success", ad.events);
		assertNotNull(adapter.getView());
		adapter.loadBannerAd(new MediationBannerAdConfiguration(context, unit("")), other.load());
		assertEquals("failed", other.events);
		// The very AdError held by AdMobHelper reaches the callback, not a new one.
		assertSame(AdMobHelper.INSTANCE.getError(), other.error);
	}

	@Test
	public void interstitialShowReportsToTheLoadsCallbackUntilALoadFails() {
		adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(context, unit("u")), ad.load());
		adapter.showAd(context);
		assertEquals("success opened impression closed", ad.events);
		adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(context, unit(null)), other.load());
		// After the failed load this show reports to nobody: ad's events are unchanged and other
		// only has its failure.
		adapter.showAd(context);
		assertEquals("success opened impression closed", ad.events);
		assertEquals("failed", other.events);
	}

	@Test
	public void rewardedShowGivesTheReward() {
		adapter.loadRewardedAd(new MediationRewardedAdConfiguration(context, unit("u")), ad.load());
		// The reward between impression and closed comes from AdMobHelper.show, which adds it only
		// for type 4 with a rewarded callback.
		adapter.showAd(context);
		assertEquals("success opened impression reward closed", ad.events);
	}

	@Test
	public void customEventBannerGoesToTheListenerAlone() {
		adapter.requestBannerAd(context, ad, "u", null, null, null);
		assertEquals("loaded", ad.events);
		assertNotNull(ad.view);
		// The custom-event banner goes only to the listener; the adapter keeps no view of its own
		// from it.
		assertThrows(NullPointerException.class, adapter::getView);
		adapter.requestBannerAd(context, other, "", null, null, null);
		assertSame(AdMobHelper.INSTANCE.getError(), other.error);
	}

	@Test
	public void customEventInterstitialShowsToTheLastRequestsListener() {
		adapter.requestInterstitialAd(context, other, "u", null, null);
		adapter.requestInterstitialAd(context, ad, "u", null, null);
		// Only the last request's listener gets the show, and that path reports opened and closed
		// with no impression.
		adapter.showInterstitial();
		assertEquals("loaded", other.events);
		assertEquals("loaded opened closed", ad.events);
	}

	@Test
	public void destroyDropsEveryReference() {
		adapter.loadBannerAd(new MediationBannerAdConfiguration(context, unit("u")), other.load());
		adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(context, unit("u")), ad.load());
		adapter.requestInterstitialAd(context, ad, "u", null, null);
		// Destroy clears the view and both stored callbacks, so neither show afterwards adds to
		// ad's events.
		adapter.onDestroy();
		assertThrows(NullPointerException.class, adapter::getView);
		adapter.showAd(context);
		adapter.showInterstitial();
		assertEquals("success loaded", ad.events);
	}
}
