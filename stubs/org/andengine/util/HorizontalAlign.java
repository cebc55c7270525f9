/* Stand-in for AndEngine (not rebuilt here): the horizontal alignments of a Text. */
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
