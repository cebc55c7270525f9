/* Stand-in for the ad service's full-screen ad (ad services are not rebuilt here): a load makes it
 * loaded; showing shows nothing, unloads it and tells the listener it was closed. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdListener(final AdListener adListener) { this.mAdListener = adListener; }
	public AdListener getAdListener() { return this.mAdListener; }
	public boolean isLoaded() { return this.mLoaded; }

	public void loadAd(final AdRequest adRequest) {
		// Loaded at once here; the library loads asynchronously.
		this.mLoaded = true;
	}

	public void show() {
		if (this.mLoaded) {
			this.mLoaded = false;
			if (this.mAdListener != null) {
				this.mAdListener.onAdClosed();
			}
		}
	}
}
