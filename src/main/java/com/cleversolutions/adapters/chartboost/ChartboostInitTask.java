package com.cleversolutions.adapters.chartboost;

import com.cleversolutions.adapters.ChartboostAdapter;

/** Starts the SDK through the adapter; posted to the main thread once bidding is in use. */
public final class ChartboostInitTask implements Runnable
{
	private final ChartboostAdapter adapter;
	
	public ChartboostInitTask(ChartboostAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void run()
	{
		adapter.initSdk();
	}
}
