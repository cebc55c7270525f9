/* Stand-in for the ad service's banner view (ad services are not rebuilt here): an empty view
 * that a layout can inflate. It shows no ads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(final Context context) {
		super(context);
	}

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The id is ignored in this stub.
	 */
	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdSize(final AdSize adSize) {
	}

	/** Asks for no ad: there is no ad service here. */
	public void loadAd(final AdRequest adRequest) {
	}
}
