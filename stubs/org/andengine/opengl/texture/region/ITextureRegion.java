/* Stand-in for AndEngine (not rebuilt here; draws nothing): a part of a texture holding one image. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
}
