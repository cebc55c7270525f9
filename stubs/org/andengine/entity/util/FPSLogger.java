/* Stand-in for AndEngine (not rebuilt here): logs the frame rate once a second. */
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSeconds += pSecondsElapsed;
		this.mFrames++;
		if (this.mSeconds >= 1) {
			Log.d("AndEngine", "FPS: " + this.mFrames / this.mSeconds);
			this.mSeconds = 0;
			this.mFrames = 0;
		}
	}
}
