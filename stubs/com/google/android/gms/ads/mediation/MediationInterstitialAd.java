// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
	void showAd(Context context);
}
