/*
 * Connects the Chartboost SDK to the CAS mediation framework: it collects the app id and
 * signature, checks them, sets up the SDK and creates ad agents or bidding units. initBidding sets
 * biddingStarted once it finds a unit id. After that, initMain starts the SDK through
 * ChartboostInitTask on the main thread, and the three waterfall init methods throw. The listener
 * that initSdk creates is the one the fullscreen agents register with. Agents created before
 * initSdk has run stay unregistered.
 */
package com.cleversolutions.adapters;

import android.content.Context;
import android.os.Build;

import com.chartboost_helium.sdk.CBImpressionActivity;
import com.chartboost_helium.sdk.a_2;
import com.chartboost_helium.sdk.f.a.d;
import com.cleversolutions.adapters.chartboost.ChartboostBannerAgent;
import com.cleversolutions.adapters.chartboost.ChartboostBiddingUnit;
import com.cleversolutions.adapters.chartboost.ChartboostInitTask;
import com.cleversolutions.adapters.chartboost.ChartboostListener;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.bidding.BiddingUnit;
import com.cleversolutions.ads.mediation.MediationAdapter;
import com.cleversolutions.ads.mediation.MediationAgent;
import com.cleversolutions.ads.mediation.MediationBannerAgent;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.basement.ThreadHelper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChartboostAdapter extends MediationAdapter
{
	/**
	 * Null until initSdk runs.
	 */
	private ChartboostListener adapterListener;
	/**
	 * Set once by initBidding and never cleared in this class.
	 */
	private boolean biddingStarted;
	/**
	 * Empty until prepareSettings or initBidding reads it from the settings.
	 */
	private String appSignature = "";
	/**
	 * Weak references keyed by string, so the map alone does not keep a banner agent alive.
	 */
	private final Map<String, WeakReference<MediationBannerAgent>> activeBanners = new LinkedHashMap<>();
	
	public ChartboostAdapter()
	{
		super("Chartboost");
	}
	
	public Map<String, WeakReference<MediationBannerAgent>> getActiveBanners()
	{
		return activeBanners;
	}
	
	@Override
	public String getAdapterVersion()
	{
		return "8.4.1.0";
	}
	
	@Override
	public String getVersionAndVerify()
	{
		return a_2.d();
	}
	
	@Override
	public String getVerifyError()
	{
		// Checks run in order and the first failure is returned; an empty string means no error.
		if (getAppID().length() == 0)
			return "App Id is empty";
		if (appSignature.length() == 0)
			return "App Signature is empty";
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return "Not supported below LOLLIPOP";
		return "";
	}
	
	@Override
	public String getRequiredVersion()
	{
		return "8.4.1";
	}
	
	public String getAppSignature()
	{
		return appSignature;
	}
	
	public void setAppSignature(String appSignature)
	{
		this.appSignature = appSignature;
	}
	
	@Override
	public KClass<?> getNetworkClass()
	{
		return Reflection.getOrCreateKotlinClass(CBImpressionActivity.class);
	}
	
	@Override
	public void prepareSettings(MediationInfo info) throws JSONException
	{
		// Runs only when the app id or the signature is still empty, and then replaces both. If
		// the id is set but the signature is empty, the id is overwritten too, and a missing key
		// gives "".
		if (getAppID().length() == 0 || appSignature.length() == 0)
		{
			final JSONObject settings = info.readSettings();
			setAppID(settings.optString("appId", ""));
			appSignature = settings.optString("signature", "");
		}
	}
	
	@Override
	public void initMain()
	{
		// With bidding active, startup is posted to the main thread through the task; otherwise
		// initSdk runs on the calling thread.
		if (biddingStarted)
		{
			ThreadHelper.INSTANCE.runOnMainThread(new ChartboostInitTask(this));
		}
		else
		{
			initSdk();
		}
	}
	
	@Override
	public MediationBannerAgent initBanner(MediationInfo info) throws JSONException
	{
		// Waterfall units are not supported once bidding is in use
		if (biddingStarted)
			throw new NotImplementedError();
		// Uses "Default" when the settings lack a banner id.
		final String id = info.readSettings().optString("banner_Id", "Default");
		return new ChartboostBannerAgent(id, this);
	}
	
	@Override
	public MediationAgent initInterstitial(MediationInfo info) throws JSONException
	{
		if (biddingStarted)
		{
			throw new NotImplementedError();
		}
		else
		{
			final String id = info.readSettings().optString("inter_Id", "Default");
			// 2: interstitial ad type
			final ChartboostListener.ChartboostFullscreenAgent agent = new ChartboostListener.ChartboostFullscreenAgent(id, 2);
			// Registration happens only once initSdk has created the listener.
			if (adapterListener != null)
			{
				adapterListener.registerAgent(agent);
			}
			return agent;
		}
	}
	
	@Override
	public MediationAgent initRewarded(MediationInfo info) throws JSONException
	{
		if (biddingStarted)
			throw new NotImplementedError();
		final String id = info.readSettings().optString("reward_Id", "Default");
		// 4: rewarded ad type
		final ChartboostListener.ChartboostFullscreenAgent agent = new ChartboostListener.ChartboostFullscreenAgent(id, 4);
		if (adapterListener != null)
		{
			adapterListener.registerAgent(agent);
		}
		return agent;
	}
	
	@Override
	public BiddingUnit initBidding(int type, MediationInfo info, AdSize size) throws JSONException
	{
		final String fieldID = getRemoteField(type, size, false, false);
		// Returns null when this type and size have no remote field name, or when the settings
		// hold no unit id for it.
		if (fieldID == null)
			return null;
		final JSONObject remote = info.readSettings();
		final String unitId = remote.optString(fieldID);
		if (unitId.length() == 0)
			return null;
		// Set only after a unit id is found, so the waterfall init methods start throwing from
		// this call on.
		biddingStarted = true;
		if (getAppID().length() == 0)
		{
			// Fills the id only when it is empty; the current value is the fallback if the key is
			// missing.
			setAppID(remote.optString("appId", getAppID()));
		}
		if (appSignature.length() == 0)
		{
			appSignature = remote.optString("signature", appSignature);
		}
		return new ChartboostBiddingUnit(type, info, unitId, this);
	}
	
	public void initSdk()
	{
		final Context context = getContextService().getContext();
		// User consent 1 sets BEHAVIORAL and 2 sets NON_BEHAVIORAL; any other value makes no call.
		switch (getSettings().getUserConsent())
		{
			case 1:
				a_2.a(context, new d(d.a_2.BEHAVIORAL));
				break;
			case 2:
				a_2.a(context, new d(d.a_2.NON_BEHAVIORAL));
				break;
		}
		// CCPA status 1 sets OPT_OUT_SALE and 2 sets OPT_IN_SALE; any other value makes no call.
		switch (getSettings().getCcpaStatus())
		{
			case 1:
				a_2.a(context, new com.chartboost_helium.sdk.f.a.a_2(com.chartboost_helium.sdk.f.a.a_2.a_3.OPT_OUT_SALE));
				break;
			case 2:
				a_2.a(context, new com.chartboost_helium.sdk.f.a.a_2(com.chartboost_helium.sdk.f.a.a_2.a_3.OPT_IN_SALE));
				break;
		}
		// Created and passed in before the check below, so agents registered after this call use
		// this listener even on the early return.
		adapterListener = new ChartboostListener(this);
		a_2.a(adapterListener);
		// When a_2.a() returns true, success is reported with an empty message and the remaining
		// startup calls are skipped.
		if (a_2.a())
		{
			onInitialized(true, "");
			return;
		}
		a_2.a(context, getAppID(), appSignature);
		a_2.a(a_2.b.CBMediationOther, a_2.d(), CAS.getSDKVersion());
		// Debug mode selects ALL; otherwise NONE.
		a_2.a(getSettings().getDebugMode()? com.chartboost_helium.sdk.c.a_2.a_3.ALL : com.chartboost_helium.sdk.c.a_2.a_3.NONE);
		a_2.a(false);
	}
}
