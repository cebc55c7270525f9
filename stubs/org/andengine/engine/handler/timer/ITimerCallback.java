/* Stand-in for AndEngine (not rebuilt here): told each time a TimerHandler's period passes. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
