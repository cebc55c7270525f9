/* Stand-in for AndEngine (not rebuilt here; draws nothing): keeps the fonts that are loaded. */
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!this.mFontsLoaded.contains(pFont)) {
			this.mFontsLoaded.add(pFont);
		}
	}
}
