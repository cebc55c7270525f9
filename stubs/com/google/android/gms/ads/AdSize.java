/* Stand-in for the ad service's banner sizes (ad services are not rebuilt here). */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize FULL_BANNER = new AdSize(468, 60);

	private final int mWidth, mHeight;

	public AdSize(final int width, final int height) {
		this.mWidth = width;
		this.mHeight = height;
	}
}
