/* Stand-in for AndEngine (not rebuilt here; draws nothing): a scene laid out in a camera's frame,
 * such as a pause overlay. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	public CameraScene(final Camera pCamera) {
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
	}
}
