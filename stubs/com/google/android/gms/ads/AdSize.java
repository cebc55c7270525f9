/* Stand-in for the ad service's banner sizes (ad services are not rebuilt here). */
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * No size here; the library's is 468x60.
	 */
	public static final AdSize FULL_BANNER = new AdSize();
}
