// Mediation core stand-in: one banner unit of a network.
package com.cleversolutions.ads.mediation;

public abstract class MediationBannerAgent extends MediationAgent {
	protected MediationBannerAgent(String placementId) {
		super(placementId);
	}
}
