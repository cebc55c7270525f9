/* Stand-in for AndEngine (not rebuilt here; draws nothing): how a Text lays out its lines. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
