// Mediation core stand-in: an ad size in dp.
package com.cleversolutions.ads;

public final class AdSize {
	public final int width;
	public final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
