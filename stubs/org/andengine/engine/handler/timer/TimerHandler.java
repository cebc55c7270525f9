/* Stand-in for AndEngine (not rebuilt here): calls back each time its period passes, or once
 * without auto reset. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mCalledBack;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		while (this.mSecondsElapsed >= this.mTimerSeconds && (this.mAutoReset || !this.mCalledBack)) {
			this.mSecondsElapsed -= this.mTimerSeconds;
			this.mCalledBack = true;
			this.mTimerCallback.onTimePassed(this);
		}
	}
}
