/*
 * Tests the last-results screen. It reads saved result lines from the keys partido1 to partido5
 * and shows one Text per slot. The back key, the menu pause scene and the exit button are checked
 * by tapping in camera coordinates.
 */
package com.belvario.cyclingsimulator;

import static com.belvario.cyclingsimulator.Screens.assertExits;
import static com.belvario.cyclingsimulator.Screens.field;
import static com.belvario.cyclingsimulator.Screens.key;
import static com.belvario.cyclingsimulator.Screens.params;
import static com.belvario.cyclingsimulator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;
import android.view.View;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultadosTest {
	@Test
	public void showsTheSavedLinesAndNotPlayedForTheRest() {
		// Only slots 1 and 3 are saved. Each empty slot is expected to show its number followed by
		// NOT PLAYED.
		params().edit().putString("partido1", "HOME 2 - 1 AWAY DATE:3/4 18:05")
				.putString("partido3", "RED 0 - 0 BLUE DATE:1/4 09:30").commit();
		Resultados screen = Robolectric.buildActivity(Resultados.class).setup().get();
		String[] expected = {"HOME 2 - 1 AWAY DATE:3/4 18:05", "2 - NOT PLAYED", "RED 0 - 0 BLUE DATE:1/4 09:30",
				"4 - NOT PLAYED", "5 - NOT PLAYED"};
		for (int i = 0; i < 5; i++) {
			assertEquals(expected[i], ((Text) field(screen, "match" + (i + 1))).getText().toString());
		}
		assertNotNull(((View) field(screen, "adView")).getParent());
	}

	@Test
	public void theButtonAndBackEndTheAppAndMenuShowsThePause() {
		Resultados screen = Robolectric.buildActivity(Resultados.class).setup().get();
		assertNull(screen.getEngine().getScene().getChildScene());
		key(screen, KeyEvent.KEYCODE_MENU);
		assertSame(field(screen, "mPauseScene"), screen.getEngine().getScene().getChildScene());
		assertExits(() -> key(screen, KeyEvent.KEYCODE_BACK));
		// The back key ended the first screen, so the button is tapped on a new one.
		Resultados other = Robolectric.buildActivity(Resultados.class).setup().get();
		// (700, 415) is the exit button's centre in camera coordinates, which tap scales to the
		// surface.
		assertExits(() -> tap(other, 700, 415));
	}
}
