// Google Mobile Ads SDK stand-in: success hands the ad over and gives its callback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<T, C> {
	C onSuccess(T ad);

	void onFailure(AdError error);
}
