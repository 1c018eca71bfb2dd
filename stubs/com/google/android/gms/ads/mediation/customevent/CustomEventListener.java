// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;

public interface CustomEventListener {
	void onAdFailedToLoad(AdError error);

	void onAdOpened();

	void onAdClosed();
}
