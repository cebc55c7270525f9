/*
 * Drives the more-games screen through the shared Screens helpers: taps on camera-space areas of
 * its render surface, menu and back keys, and the saved sound setting. The LoadedSounds shadow
 * records which sound ids the screen plays. Each test opens a fresh activity through open(). The
 * exit checks rely on assertExits catching System.exit.
 */
package com.belvario.cyclingsimulator;

import static com.belvario.cyclingsimulator.Screens.assertExits;
import static com.belvario.cyclingsimulator.Screens.field;
import static com.belvario.cyclingsimulator.Screens.key;
import static com.belvario.cyclingsimulator.Screens.params;
import static com.belvario.cyclingsimulator.Screens.played;
import static com.belvario.cyclingsimulator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadedSounds.class)
public class BelvarioGameTest {
	// Centres of the four game areas and the back area, in camera coordinates
	static final float[][] GAMES = {{197, 199}, {600, 197}, {158, 334}, {636, 335}};
	static final float[] BACK = {387, 368};
	/**
	 * LoadedSounds numbers sounds from 1 in load order, so 12 is the id of the twelfth sound the
	 * screen loads.
	 */
	static final int CLICK_SOUND = 12;

	static BelvarioGame open() {
		return Robolectric.buildActivity(BelvarioGame.class).setup().get();
	}

	@Test
	public void eachAreaOpensItsOwnStorePageWithAClick() {
		BelvarioGame screen = open();
		Set<String> pages = new HashSet<String>();
		for (float[] area : GAMES) {
			tap(screen, area[0], area[1]);
			Intent page = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals("play.google.com", page.getData().getHost());
			pages.add(page.getDataString());
		}
		// Collecting the data strings in a set proves the four areas give four different pages,
		// not one page four times.
		assertEquals(4, pages.size());
		// One tap per area gives exactly four plays of the click id and no other sound.
		assertEquals(Collections.nCopies(4, CLICK_SOUND), played(screen));
	}

	@Test
	public void withTheSoundOffNoClickPlays() {
		// The flag is written before open() because the test expects the screen to take the sound
		// setting when it starts.
		params().edit().putBoolean("musica", false).commit();
		BelvarioGame screen = open();
		tap(screen, GAMES[0][0], GAMES[0][1]);
		assertEquals(Collections.emptyList(), played(screen));
	}

	@Test
	public void menuPausesAndResumesAndBackEndsTheApp() {
		BelvarioGame screen = open();
		key(screen, KeyEvent.KEYCODE_MENU);
		assertFalse(screen.getEngine().isRunning());
		assertSame(field(screen, "mPauseScene"), screen.getEngine().getScene().getChildScene());
		key(screen, KeyEvent.KEYCODE_MENU);
		assertTrue(screen.getEngine().isRunning());
		assertNull(screen.getEngine().getScene().getChildScene());
		// Each exit check needs its own screen. The back key ends the first one, so the back area
		// is tapped on a new activity.
		assertExits(() -> key(screen, KeyEvent.KEYCODE_BACK));
		assertExits(() -> tap(open(), BACK[0], BACK[1]));
	}
}
