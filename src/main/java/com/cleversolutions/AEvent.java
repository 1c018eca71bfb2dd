/*
 * Adapts one ad source to Google Mobile Ads mediation through two interfaces: the Adapter load and
 * show API, and the older custom-event banner and interstitial API. Each load or request hands the
 * server "parameter" string to the AdMobHelper singleton, which creates a banner view or loads a
 * fullscreen ad of type 2 or 4. The helper's getError supplies the reason when that fails. The
 * instance keeps the banner view, the callback returned by onSuccess and the custom-event
 * listener, and the show methods pass one of those back to the helper. So showAd gives a usable
 * callback only after a successful load, and showInterstitial only after a request has stored its
 * listener.
 */
package com.cleversolutions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cleversolutions.adapters.admob.AdMobHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;

import java.util.List;

import kotlin.text.StringsKt;

public final class AEvent extends Adapter implements MediationBannerAd, MediationInterstitialAd, MediationRewardedAd, CustomEventBanner, CustomEventInterstitial
{
    /**
     * Set by loadBannerAd, null when that load fails, and returned by getView; custom-event
     * banners never go here.
     */
    private  View view;

    /**
     * Callback returned by onSuccess in the load methods, later handed to the helper by showAd.
     */
    private  MediationAdCallback adCallback;

    /**
     * Listener stored by either custom-event request and handed to the helper by showInterstitial.
     */
    private  CustomEventListener eventListener;

    /**
     * Reports the same numbers as getSDKVersionInfo.
     */
    @Override
    public VersionInfo getVersionInfo()
    {
        return getSDKVersionInfo();
    }

    @Override
    public VersionInfo getSDKVersionInfo()
    {
        // Splits the dotted string into parts, e.g. "2.6.6" gives ["2", "6", "6"] and
        // VersionInfo(2, 6, 6); a part that is missing becomes 0, so "2.6" would give (2, 6, 0).
        List<String> components = StringsKt.split("2.6.6", new String[]{"."}, false, 0);
        int size = components.size();
        int major = Integer.parseInt(components.get(0));
        int minor = 1 < size? Integer.parseInt(components.get(1)) : 0;
        int micro = 2 < size? Integer.parseInt(components.get(2)) : 0;
        return new VersionInfo(major, minor, micro);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfigurations)
    {
        // Reports success at once; the context and configurations are not used.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration config, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback)
    {
        final AdMobHelper helper = AdMobHelper.INSTANCE;
        Context context = config.getContext();
        view = helper.createBanner(context, config.getServerParameters().getString("parameter"));
        // On failure view stays null, so a later getView call throws.
        if (view != null)
            adCallback = callback.onSuccess(this);
        else
            callback.onFailure(helper.getError());
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration config, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback)
    {
        // Cleared first so that a failed load leaves no callback from an earlier ad for showAd to
        // hand on.
        adCallback = null;
        final AdMobHelper helper = AdMobHelper.INSTANCE;
        // 2: interstitial ad type
        if (helper.loadAd(config.getServerParameters().getString("parameter"), 2))
            adCallback = callback.onSuccess(this);
        else
            callback.onFailure(helper.getError());
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration config, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback)
    {
        final AdMobHelper helper = AdMobHelper.INSTANCE;
        // 4: rewarded ad type
        if (helper.loadAd(config.getServerParameters().getString("parameter"), 4))
            adCallback = callback.onSuccess(this);
        else
            callback.onFailure(helper.getError());
    }

    @Override
    public void onDestroy()
    {
        // Drops every reference so the view, callback and listener can be released.
        adCallback = null;
        eventListener = null;
        view = null;
    }

    @Override
    public void onPause()
    {
    
    }

    @Override
    public void onResume()
    {
    
    }

    @Override
    public View getView()
    {
        // Throws rather than returning null when loadBannerAd produced no banner.
        if (view == null)
            throw new NullPointerException();
        return view;
    }

    @Override
    public void showAd(Context context)
    {
        AdMobHelper.INSTANCE.show(adCallback);
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize size, MediationAdRequest mediationAdRequest, Bundle customEventExtras)
    {
        // Stored before the load so that showInterstitial can use the listener even if loading
        // fails.
        eventListener = listener;
        final AdMobHelper helper = AdMobHelper.INSTANCE;
        View banner = helper.createBanner(context, serverParameter);
        // The banner goes straight to the listener and is not stored in view.
        if (banner != null)
            listener.onAdLoaded(banner);
        else
            listener.onAdFailedToLoad(helper.getError());
    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras)
    {
        eventListener = listener;
        final AdMobHelper helper = AdMobHelper.INSTANCE;
        if (helper.loadAd(serverParameter, 2))
            listener.onAdLoaded();
        else
            listener.onAdFailedToLoad(helper.getError());
    }

    @Override
    public void showInterstitial()
    {
        // Uses whichever listener the most recent custom-event request stored, which is null
        // before any request.
        AdMobHelper.INSTANCE.show(eventListener);
    }
}
