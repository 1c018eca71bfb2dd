// Google Mobile Ads SDK stand-in: what a shown ad reports.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
	void onAdOpened();

	void reportAdImpression();

	void onAdClosed();
}
