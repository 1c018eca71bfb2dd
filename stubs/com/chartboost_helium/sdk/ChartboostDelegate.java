// Chartboost SDK stand-in: the delegate that it tells of its start.
package com.chartboost_helium.sdk;

public abstract class ChartboostDelegate {
	public abstract void didInitialize();
}
