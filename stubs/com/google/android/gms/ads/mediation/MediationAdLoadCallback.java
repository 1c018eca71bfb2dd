// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<T, C> {
	C onSuccess(T ad);

	void onFailure(AdError error);
}
