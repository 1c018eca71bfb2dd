// Mediation core stand-in: the app's settings for every network.
package com.cleversolutions.ads;

public final class AdsSettings {
	private final int userConsent;
	private final int ccpaStatus;
	private final boolean debugMode;

	public AdsSettings(int userConsent, int ccpaStatus, boolean debugMode) {
		this.userConsent = userConsent;
		this.ccpaStatus = ccpaStatus;
		this.debugMode = debugMode;
	}

	public int getUserConsent() {
		return userConsent;
	}

	public int getCcpaStatus() {
		return ccpaStatus;
	}

	public boolean getDebugMode() {
		return debugMode;
	}
}
