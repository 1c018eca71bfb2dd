// Chartboost SDK stand-in, under the adapter's names: its entry. It keeps what it is told,
// and its start tells the delegate.
package com.chartboost_helium.sdk;

import android.content.Context;
import com.chartboost_helium.sdk.f.a.d;

public final class a_2 {
	public enum b { CBMediationOther }

	public static d consent;
	public static com.chartboost_helium.sdk.f.a.a_2 ccpa;
	public static ChartboostDelegate delegate;
	public static boolean started;
	public static String credentials;
	public static String mediation;
	public static com.chartboost_helium.sdk.c.a_2.a_3 logging;
	public static boolean autoCache = true;

	public static String d() {
		return "8.4.1";
	}

	public static void a(Context context, d dataUseConsent) {
		consent = dataUseConsent;
	}

	public static void a(Context context, com.chartboost_helium.sdk.f.a.a_2 ccpaConsent) {
		ccpa = ccpaConsent;
	}

	public static void a(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static boolean a() {
		return started;
	}

	public static void a(Context context, String appId, String appSignature) {
		credentials = appId + "/" + appSignature;
		started = true;
		// In this stub the delegate is told within this call, on the caller's thread, whereas the
		// Chartboost SDK starts in the background and tells it later.
		if (delegate != null)
			delegate.didInitialize();
	}

	public static void a(b mediationType, String libraryVersion, String adapterVersion) {
		mediation = mediationType + " " + libraryVersion + " " + adapterVersion;
	}

	public static void a(com.chartboost_helium.sdk.c.a_2.a_3 level) {
		logging = level;
	}

	public static void a(boolean cache) {
		autoCache = cache;
	}
}
