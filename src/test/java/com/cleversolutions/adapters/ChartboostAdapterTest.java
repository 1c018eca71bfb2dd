/*
 * Checks ChartboostAdapter against the SDK entry a_2, whose static fields record what the adapter
 * passes, so adapter() resets them before each use. Tests cover version strings, settings checks
 * and reading, how the core's consent, CCPA and debug settings reach the SDK, where units are
 * registered, and how a bidding unit changes the start.
 */
package com.cleversolutions.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.chartboost_helium.sdk.*;
import com.cleversolutions.adapters.chartboost.*;
import com.cleversolutions.adapters.chartboost.ChartboostListener.ChartboostFullscreenAgent;
import com.cleversolutions.ads.*;
import com.cleversolutions.ads.mediation.MediationInfo;
import kotlin.NotImplementedError;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {
	private static final MediationInfo INFO = new MediationInfo("{appId:'app',signature:'sig',inter_Id:'inter'}");
	/**
	 * Consent 1, CCPA 1 and debug on, which initMain turns into BEHAVIORAL, OPT_OUT_SALE and ALL
	 * logging.
	 */
	private final ChartboostAdapter adapter = adapter(1, 1, true);

	/** A fresh SDK, and an adapter as the core sets it up. */
	private static ChartboostAdapter adapter(int consent, int ccpa, boolean debug) {
		// a_2 keeps its state in static fields that outlive a test; delegate, mediation, logging
		// and autoCache are not reset here.
		a_2.started = false;
		a_2.consent = null;
		a_2.ccpa = null;
		a_2.credentials = null;
		ChartboostAdapter adapter = new ChartboostAdapter();
		adapter.attach(RuntimeEnvironment::getApplication, new AdsSettings(consent, ccpa, debug));
		return adapter;
	}

	private String credentials() {
		return adapter.getAppID() + "/" + adapter.getAppSignature();
	}

	@Test
	public void reportsVersionsAndNetworkClass() {
		assertEquals("8.4.1.0 8.4.1 8.4.1", adapter.getAdapterVersion() + " " + adapter.getRequiredVersion() + " " + adapter.getVersionAndVerify());
		assertEquals(CBImpressionActivity.class, JvmClassMappingKt.getJavaClass(adapter.getNetworkClass()));
	}

	@Test
	public void verifyErrorNamesTheFirstFailingCheck() {
		// A fresh adapter's app id is "", and the id is checked before the signature.
		assertEquals("App Id is empty", adapter.getVerifyError());
		adapter.setAppID("app");
		adapter.setAppSignature("");
		assertEquals("App Signature is empty", adapter.getVerifyError());
		adapter.setAppSignature("sig");
		assertEquals("", adapter.getVerifyError());
	}

	@Test
	public void prepareSettingsReadsBothWhileACredentialIsEmpty() throws Exception {
		adapter.prepareSettings(INFO);
		// Both credentials are already set, so an empty settings object changes neither.
		adapter.prepareSettings(new MediationInfo("{}"));
		assertEquals("app/sig", credentials());
		adapter.setAppSignature("");
		// With the signature empty, both values are read again, so the id becomes "other" and the
		// missing signature key gives "".
		adapter.prepareSettings(new MediationInfo("{appId:'other'}"));
		assertEquals("other/", credentials());
	}

	@Test
	public void initMainStartsTheSdkWithTheSettingsOrReportsAnEarlierStart() throws Exception {
		adapter.prepareSettings(INFO);
		adapter.initMain();
		assertEquals("BEHAVIORAL OPT_OUT_SALE ALL", a_2.consent.value + " " + a_2.ccpa.value + " " + a_2.logging);
		assertEquals("app/sig CBMediationOther 8.4.1 2.6.6 false", a_2.credentials + " " + a_2.mediation + " " + a_2.autoCache);
		assertEquals("", adapter.initResult);
		adapter(2, 2, false).initMain();
		assertEquals("NON_BEHAVIORAL OPT_IN_SALE NONE", a_2.consent.value + " " + a_2.ccpa.value + " " + a_2.logging);
		ChartboostAdapter again = adapter(0, 3, false);
		a_2.started = true;
		// With the SDK already started, initMain passes none of consent, CCPA or credentials to
		// it, yet reports success.
		again.initMain();
		assertEquals("", again.initResult);
		assertTrue(a_2.consent == null && a_2.ccpa == null && a_2.credentials == null);
	}

	@Test
	public void fullscreenUnitsAreRegisteredOnceTheSdkStartHasRun() throws Exception {
		ChartboostBannerAgent banner = (ChartboostBannerAgent) adapter.initBanner(INFO);
		assertSame(banner, adapter.getActiveBanners().get("Default").get());
		ChartboostFullscreenAgent early = (ChartboostFullscreenAgent) adapter.initRewarded(INFO);
		// Only agents made after initMain reach the listener: the rewarded one made before it is
		// not registered.
		adapter.initMain();
		ChartboostFullscreenAgent late = (ChartboostFullscreenAgent) adapter.initInterstitial(INFO);
		assertEquals("Default 4 inter 2", early.placementId + " " + early.type + " " + late.placementId + " " + late.type);
		ChartboostListener listener = (ChartboostListener) a_2.delegate;
		assertSame(late, listener.getAgent("inter"));
		assertNull(listener.getAgent("Default"));
	}

	@Test
	public void biddingUnitEndsTheWaterfallAndDefersTheStart() throws Exception {
		// Bidding gives null when the banner size is not 320x50 or the unit id is empty.
		assertNull(adapter.initBidding(1, INFO, new AdSize(300, 250)));
		assertNull(adapter.initBidding(1, new MediationInfo("{banner_Id:''}"), new AdSize(320, 50)));
		adapter.initBanner(INFO);
		adapter.setAppID("mine");
		// The bidding unit reads inter_Id and fills the signature from the settings, but keeps the
		// app id already set.
		ChartboostBiddingUnit unit = (ChartboostBiddingUnit) adapter.initBidding(2, INFO, null);
		assertEquals("inter 2 mine/sig", unit.unitId + " " + unit.type + " " + credentials());
		// Once a bidding unit exists, each waterfall init throws Kotlin's NotImplementedError.
		assertThrows(NotImplementedError.class, () -> adapter.initBanner(INFO));
		assertThrows(NotImplementedError.class, () -> adapter.initInterstitial(INFO));
		assertThrows(NotImplementedError.class, () -> adapter.initRewarded(INFO));
		adapter.initMain();
		// With bidding in use, initMain only posts the start, so the result stays null until the
		// main looper runs it.
		assertNull(adapter.initResult);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", adapter.initResult);
	}
}
