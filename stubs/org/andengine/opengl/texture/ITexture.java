/* Stand-in for AndEngine (not rebuilt here; draws nothing): a texture; loading it uploads nothing. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
