// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation;

/**
 * Lacks the SDK's major, minor and micro version getters.
 */
public class VersionInfo {
	private final String version;

	public VersionInfo(int major, int minor, int micro) {
		version = major + "." + minor + "." + micro;
	}

	@Override
	public String toString() {
		return version;
	}
}
