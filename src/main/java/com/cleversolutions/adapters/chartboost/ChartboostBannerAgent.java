package com.cleversolutions.adapters.chartboost;

import com.cleversolutions.adapters.ChartboostAdapter;
import com.cleversolutions.ads.mediation.MediationBannerAgent;

import java.lang.ref.WeakReference;

/** A banner unit, entered in the adapter's active banners under its id. */
public final class ChartboostBannerAgent extends MediationBannerAgent
{
	public ChartboostBannerAgent(String id, ChartboostAdapter adapter)
	{
		super(id);
		adapter.getActiveBanners().put(id, new WeakReference<>(this));
	}
}
