// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
