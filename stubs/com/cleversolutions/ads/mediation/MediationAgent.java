// Mediation core stand-in: one ad unit of a network.
package com.cleversolutions.ads.mediation;

public abstract class MediationAgent {
	public final String placementId;

	protected MediationAgent(String placementId) {
		this.placementId = placementId;
	}
}
