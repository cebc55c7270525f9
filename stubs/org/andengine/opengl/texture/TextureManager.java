/* Stand-in for AndEngine (not rebuilt here; draws nothing): the textures' manager, a handle only. */
package org.andengine.opengl.texture;

public class TextureManager {
}
