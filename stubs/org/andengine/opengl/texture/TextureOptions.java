/* Stand-in for AndEngine (not rebuilt here; draws nothing): how a texture is filtered. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
