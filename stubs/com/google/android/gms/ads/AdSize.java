// Google Mobile Ads SDK stand-in: a banner's size.
package com.google.android.gms.ads;

public final class AdSize {
}
