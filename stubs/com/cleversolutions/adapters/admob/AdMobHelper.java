// Stand-in for the core's AdMob helper, an ad service: placeholder ads, shows reported at once.
package com.cleversolutions.adapters.admob;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;

public final class AdMobHelper {
	public static final AdMobHelper INSTANCE = new AdMobHelper();
	private AdError error;
	private int type;

	public AdError getError() {
		return error;
	}

	public View createBanner(Context context, String parameter) {
		if (!accept(parameter))
			return null;
		View banner = new View(context);
		banner.setBackgroundColor(Color.rgb(0, 120, 215));
		banner.setMinimumWidth(320);
		banner.setMinimumHeight(50);
		return banner;
	}

	public boolean loadAd(String parameter, int type) {
		if (!accept(parameter))
			return false;
		this.type = type;
		return true;
	}

	private boolean accept(String parameter) {
		if (parameter != null && !parameter.isEmpty())
			return true;
		error = new AdError(1, "The ad unit parameter is empty", "AdMobHelper");
		return false;
	}

	public void show(MediationAdCallback callback) {
		if (callback == null)
			return;
		callback.onAdOpened();
		callback.reportAdImpression();
		if (type == 4 && callback instanceof MediationRewardedAdCallback)
			((MediationRewardedAdCallback) callback).onUserEarnedReward();
		callback.onAdClosed();
	}

	public void show(CustomEventListener listener) {
		if (listener == null)
			return;
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
