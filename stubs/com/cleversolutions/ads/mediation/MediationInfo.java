// Mediation core stand-in: a network's settings as JSON text.
package com.cleversolutions.ads.mediation;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediationInfo {
	private final String settings;

	public MediationInfo(String settings) {
		this.settings = settings;
	}

	public JSONObject readSettings() throws JSONException {
		return new JSONObject(settings);
	}
}
