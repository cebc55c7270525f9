/* Stand-in for AndEngine (not rebuilt here): the sound effects of a game, over a SoundPool. */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() { return this.mSoundPool; }
}
