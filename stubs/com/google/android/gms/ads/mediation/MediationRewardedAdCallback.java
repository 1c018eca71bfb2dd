// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
	void onUserEarnedReward();
}
