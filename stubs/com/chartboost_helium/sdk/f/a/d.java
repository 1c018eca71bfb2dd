// Chartboost SDK stand-in, under the adapter's names: the user's consent to behavioural ads.
package com.chartboost_helium.sdk.f.a;

public final class d {
	public enum a_2 { BEHAVIORAL, NON_BEHAVIORAL }

	public final a_2 value;

	public d(a_2 value) {
		this.value = value;
	}
}
