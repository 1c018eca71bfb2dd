// Google Mobile Ads SDK stand-in: a mediation adapter's base.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import java.util.List;

public abstract class Adapter {
	public abstract VersionInfo getVersionInfo();

	public abstract VersionInfo getSDKVersionInfo();

	public abstract void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> configurations);

	/**
	 * Abstract in this stub; the SDK's Adapter gives load methods bodies reporting failure.
	 */
	public abstract void loadBannerAd(MediationBannerAdConfiguration config, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback);

	public abstract void loadInterstitialAd(MediationInterstitialAdConfiguration config, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback);

	public abstract void loadRewardedAd(MediationRewardedAdConfiguration config, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);
}
