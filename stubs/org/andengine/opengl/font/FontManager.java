/* Stand-in for AndEngine (not rebuilt here; draws nothing): the fonts' manager, a handle only. */
package org.andengine.opengl.font;

public class FontManager {
}
