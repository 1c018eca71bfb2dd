// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
	View getView();
}
