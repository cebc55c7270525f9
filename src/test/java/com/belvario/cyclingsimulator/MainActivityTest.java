/*
 * Tests the launcher menu's buttons, found by their label through Screens.press. It checks the
 * activity each button starts, the STATS dialog in English and in Spanish, and the launch record
 * the menu keeps in its own activity preferences.
 */
package com.belvario.cyclingsimulator;

import static com.belvario.cyclingsimulator.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void opensTheMenuAndRecordsThisLaunch() {
		MainActivity menu = open();
		SharedPreferences prefs = menu.getPreferences(0);
		// After one launch, version code 1 is recorded and the first-launch flag is cleared.
		assertEquals(1, prefs.getInt("last.app.launch.versioncode", -1));
		assertFalse(prefs.getBoolean("first.app.launch", true));
		assertEquals(1, menu.getVersionCode());
	}

	@Test
	public void eachButtonOpensItsScreen() {
		MainActivity menu = open();
		String[] labels = {"MATCH SETTINGS", "SCOREBOARD", "MORE GAMES", "LAST RESULTS"};
		Class<?>[] screens = {EditorAct.class, EtapasActivity.class, BelvarioGame.class, Resultados.class};
		for (int i = 0; i < labels.length; i++) {
			press(menu, labels[i]);
			// getNextStartedActivity removes each intent as it is read, so each press is matched
			// with the one activity it started.
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	static AlertDialog stats(MainActivity menu) {
		press(menu, "STATS");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void statsShowsComingSoonAndBackClosesIt() {
		AlertDialog dialog = stats(open());
		assertEquals("SOON NEW UPDATES", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling for zero seconds runs the main-looper tasks already queued, so the dismissal
		// takes effect before isShowing is read.
		Screens.idle(0);
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(qualifiers = "es")
	public void statsIsInSpanishWhereTheLanguageIsSpanish() {
		assertEquals("¡PROXIMAMENTE!", shadowOf(stats(open())).getTitle().toString());
	}

	@Test
	public void exitClosesTheMenu() {
		MainActivity menu = open();
		press(menu, "EXIT");
		assertTrue(menu.isFinishing());
	}
}
