// Google Mobile Ads SDK stand-in: the old custom event API.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
	void onDestroy();

	void onPause();

	void onResume();
}
