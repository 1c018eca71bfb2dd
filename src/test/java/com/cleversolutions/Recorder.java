package com.cleversolutions;

import android.view.View;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.*;
import com.google.android.gms.ads.mediation.customevent.*;

/** Plays the AdMob SDK's side of an ad: records what the adapter reports to it, in order. */
public class Recorder implements MediationBannerAdCallback, MediationInterstitialAdCallback,
		MediationRewardedAdCallback, CustomEventBannerListener, CustomEventInterstitialListener {
	public String events = "";
	public View view;
	public AdError error;

	private void add(String event) {
		events = events.isEmpty()? event : events + " " + event;
	}

	/** A load callback that records the outcome and hands this recorder to a loaded ad. */
	@SuppressWarnings("unchecked")
	public <T, C> MediationAdLoadCallback<T, C> load() {
		return new MediationAdLoadCallback<T, C>() {
			public C onSuccess(T ad) {
				add("success");
				return (C) Recorder.this;
			}

			public void onFailure(AdError adError) {
				onAdFailedToLoad(adError);
			}
		};
	}

	public void onAdLoaded(View banner) {
		view = banner;
		add("loaded");
	}

	public void onAdLoaded() {
		add("loaded");
	}

	public void onAdFailedToLoad(AdError adError) {
		error = adError;
		add("failed");
	}

	public void onAdOpened() {
		add("opened");
	}

	public void reportAdImpression() {
		add("impression");
	}

	public void onUserEarnedReward() {
		add("reward");
	}

	public void onAdClosed() {
		add("closed");
	}
}
