// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener extends CustomEventListener {
	void onAdLoaded(View view);
}
