// Chartboost SDK stand-in, under the adapter's names: the user's CCPA choice on the sale of data.
package com.chartboost_helium.sdk.f.a;

public final class a_2 {
	public enum a_3 { OPT_OUT_SALE, OPT_IN_SALE }

	public final a_3 value;

	public a_2(a_3 value) {
		this.value = value;
	}
}
