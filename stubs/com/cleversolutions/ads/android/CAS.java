// Mediation core stand-in.
package com.cleversolutions.ads.android;

public final class CAS {
	public static String getSDKVersion() {
		return "2.6.6";
	}
}
