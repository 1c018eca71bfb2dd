// Mediation core stand-in: a network adapter's base, which the core sets up and starts.
package com.cleversolutions.ads.mediation;

import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdsSettings;
import com.cleversolutions.ads.bidding.BiddingUnit;
import kotlin.reflect.KClass;
import org.json.JSONException;

public abstract class MediationAdapter {
	private String appID = "";
	private ContextService contextService;
	private AdsSettings settings;
	/** How the start went: null until the adapter reports it, then "" or the error. */
	public String initResult;

	protected MediationAdapter(String net) {
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void attach(ContextService contextService, AdsSettings settings) {
		this.contextService = contextService;
		this.settings = settings;
	}

	public ContextService getContextService() {
		return contextService;
	}

	public AdsSettings getSettings() {
		return settings;
	}

	/** type: 1 banner, 2 interstitial, 4 rewarded */
	public String getRemoteField(int type, AdSize size, boolean flagA, boolean flagB) {
		if (type == 1)
			return size.width == 320 && size.height == 50? "banner_Id" : null;
		return type == 2? "inter_Id" : type == 4? "reward_Id" : null;
	}

	public void onInitialized(boolean success, String error) {
		initResult = success? "" : error;
	}

	public abstract String getAdapterVersion();
	public abstract String getVersionAndVerify();
	public abstract String getVerifyError();
	public abstract String getRequiredVersion();
	public abstract KClass<?> getNetworkClass();
	public abstract void prepareSettings(MediationInfo info) throws JSONException;
	public abstract void initMain();
	public abstract MediationBannerAgent initBanner(MediationInfo info) throws JSONException;
	public abstract MediationAgent initInterstitial(MediationInfo info) throws JSONException;
	public abstract MediationAgent initRewarded(MediationInfo info) throws JSONException;
	public abstract BiddingUnit initBidding(int type, MediationInfo info, AdSize size) throws JSONException;
}
