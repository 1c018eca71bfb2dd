// Chartboost SDK stand-in, under the adapter's names: its logging level.
package com.chartboost_helium.sdk.c;

public final class a_2 {
	public enum a_3 { ALL, NONE }
}
