package com.belvario.cyclingsimulator;

import android.media.SoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Gives each sound loaded from an asset its own id, in load order, as a device does, and keeps the
 * ids played, so that a test can tell which sound a screen played.
 */
@Implements(SoundPool.class)
public class LoadedSounds extends ShadowSoundPool {
	final List<Integer> played = new ArrayList<Integer>();
	private int loaded;

	@Implementation
	protected int _load(FileDescriptor fd, long offset, long length, int priority) {
		// Ids start at 1 and follow the load order, which fixes the sound ids the tests use.
		return ++loaded;
	}

	@Override
	@Implementation
	protected int _play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		played.add(soundId);
		// The base shadow still receives the call after the id is recorded.
		return super._play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
