/* Stand-in for AndEngine (not rebuilt here; draws nothing): a texture that can be loaded. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
