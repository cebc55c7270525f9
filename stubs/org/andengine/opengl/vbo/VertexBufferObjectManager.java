/* Stand-in for AndEngine (not rebuilt here; draws nothing): holds no vertex buffers. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
