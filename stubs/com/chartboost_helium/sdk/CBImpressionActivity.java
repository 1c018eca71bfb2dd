// Chartboost SDK stand-in: the activity that shows its ads.
package com.chartboost_helium.sdk;

public class CBImpressionActivity extends android.app.Activity {
}
