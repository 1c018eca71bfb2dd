/*
 * Serves as the SDK's delegate, turning its start signal into a success report with an empty error
 * for the adapter, and keeps full-screen agents from registerAgent for lookup by placement id.
 */
package com.cleversolutions.adapters.chartboost;

import com.chartboost_helium.sdk.ChartboostDelegate;
import com.cleversolutions.adapters.ChartboostAdapter;
import com.cleversolutions.ads.mediation.MediationAgent;

import java.util.HashMap;
import java.util.Map;

/** The SDK's delegate: reports its start to the adapter, and keeps the full-screen agents by id. */
public final class ChartboostListener extends ChartboostDelegate
{
	private final ChartboostAdapter adapter;
	/**
	 * Keyed by placementId: a second agent with the same id replaces the first, and getAgent gives
	 * null for an unknown id.
	 */
	private final Map<String, ChartboostFullscreenAgent> agents = new HashMap<>();
	
	public ChartboostListener(ChartboostAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void didInitialize()
	{
		adapter.onInitialized(true, "");
	}
	
	public void registerAgent(ChartboostFullscreenAgent agent)
	{
		agents.put(agent.placementId, agent);
	}
	
	public ChartboostFullscreenAgent getAgent(String id)
	{
		return agents.get(id);
	}
	
	public static class ChartboostFullscreenAgent extends MediationAgent
	{
		/** 2: interstitial, 4: rewarded */
		public final int type;
		
		public ChartboostFullscreenAgent(String id, int type)
		{
			super(id);
			this.type = type;
		}
	}
}
