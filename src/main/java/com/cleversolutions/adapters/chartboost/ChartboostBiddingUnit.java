package com.cleversolutions.adapters.chartboost;

import com.cleversolutions.adapters.ChartboostAdapter;
import com.cleversolutions.ads.bidding.BiddingUnit;
import com.cleversolutions.ads.mediation.MediationInfo;

/** A bidding unit for the unit id read from the settings. */
public final class ChartboostBiddingUnit extends BiddingUnit
{
	public final String unitId;
	
	public ChartboostBiddingUnit(int type, MediationInfo info, String unitId, ChartboostAdapter adapter)
	{
		super(type, info);
		this.unitId = unitId;
	}
}
