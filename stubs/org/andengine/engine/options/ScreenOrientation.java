/* Stand-in for AndEngine (not rebuilt here): the orientation a game screen keeps. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
