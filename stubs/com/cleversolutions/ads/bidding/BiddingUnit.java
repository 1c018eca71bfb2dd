// Mediation core stand-in: a unit that bids.
package com.cleversolutions.ads.bidding;

import com.cleversolutions.ads.mediation.MediationInfo;

public abstract class BiddingUnit {
	public final int type;

	protected BiddingUnit(int type, MediationInfo info) {
		this.type = type;
	}
}
