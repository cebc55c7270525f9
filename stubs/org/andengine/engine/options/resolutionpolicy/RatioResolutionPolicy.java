/* Stand-in for AndEngine (not rebuilt here; draws nothing, so it shapes no surface): the width to
 * height ratio a game screen asks for. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
