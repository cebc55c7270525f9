/*
 * Tests the match-settings editor through its Android views. They type into the name fields, press
 * the arrow buttons and read back both the shown text and the values saved in the shared
 * preferences from Screens.params(). The length is stored under tiempoDePartido and the names
 * under nombreLocal, nombreVisit and nombreEstadio. The last test wraps the interstitial's
 * listener so it can count closes while still forwarding them to the editor's own listener.
 */
package com.belvario.cyclingsimulator;

import static com.belvario.cyclingsimulator.Screens.assertExits;
import static com.belvario.cyclingsimulator.Screens.key;
import static com.belvario.cyclingsimulator.Screens.params;
import static com.belvario.cyclingsimulator.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorActTest {
	static EditorAct open() {
		return Robolectric.buildActivity(EditorAct.class).setup().get();
	}

	static String shown(EditorAct editor, int id) {
		return ((TextView) editor.findViewById(id)).getText().toString();
	}

	/** The home, away and stadium fields and the length, as shown. */
	static String fields(EditorAct editor) {
		return shown(editor, R.id.textoRacer) + " " + shown(editor, R.id.textoRacer2) + " "
				+ shown(editor, R.id.textoStadium) + " " + shown(editor, R.id.TextoTeam);
	}

	/** The home, away and stadium names as saved. */
	static String savedNames() {
		return params().getString("nombreLocal", "") + " " + params().getString("nombreVisit", "") + " "
				+ params().getString("nombreEstadio", "");
	}

	static void type(EditorAct editor, String home, String away, String stadium) {
		((TextView) editor.findViewById(R.id.textoRacer)).setText(home);
		((TextView) editor.findViewById(R.id.textoRacer2)).setText(away);
		((TextView) editor.findViewById(R.id.textoStadium)).setText(stadium);
	}

	@Test
	public void opensWithTheDefaultsAToastAndABanner() {
		EditorAct editor = open();
		// With nothing saved, the fields start at the defaults and the length reads 30.
		assertEquals("HOME VISIT STADIUM 30'  TOTAL TIME", fields(editor));
		assertEquals("Changes are saved automatically", ShadowToast.getTextOfLatestToast());
		assertNotNull(editor.findViewById(R.id.adView).getParent());
	}

	@Test
	@Config(qualifiers = "es")
	public void opensWithTheSavedValuesAndASpanishToast() {
		// Saved values must be committed before open(), since the editor shows them when it is
		// created.
		params().edit().putString("nombreLocal", "RIVER").putString("nombreVisit", "BOCA")
				.putString("nombreEstadio", "MONUMENTAL").putInt("tiempoDePartido", 12).commit();
		EditorAct editor = open();
		assertEquals("RIVER BOCA MONUMENTAL 12'  TOTAL TIME", fields(editor));
		assertEquals("Los cambios se guardan automáticamente", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theArrowsStepTheLengthAndSaveAllFields() {
		EditorAct editor = open();
		type(editor, "ALPHA", "BETA", "FIELD");
		// From the default 30, two presses of > reach 60, and that press also saves the typed
		// names.
		press(editor, ">");
		press(editor, ">");
		assertEquals("60'  TOTAL TIME", shown(editor, R.id.TextoTeam));
		assertEquals(60, params().getInt("tiempoDePartido", 0));
		assertEquals("ALPHA BETA FIELD", savedNames());
	}

	@Test
	public void theLengthStopsAt4And90AndAnUnlistedLengthStays() {
		EditorAct editor = open();
		// Four presses up from 30 end at 90, and any extra press stays there. The 11 presses down
		// then stop at 4.
		for (int i = 0; i < 4; i++) {
			press(editor, ">");
		}
		assertEquals(90, params().getInt("tiempoDePartido", 0));
		for (int i = 0; i < 11; i++) {
			press(editor, "<");
		}
		assertEquals(4, params().getInt("tiempoDePartido", 0));
		assertEquals("4'  TOTAL TIME", shown(editor, R.id.TextoTeam));
		// A saved 25 is not one of the steps. One press each way is expected to leave it at 25.
		params().edit().putInt("tiempoDePartido", 25).commit();
		editor = open();
		press(editor, ">");
		press(editor, "<");
		assertEquals(25, params().getInt("tiempoDePartido", 0));
	}

	@Test
	public void backSavesTheFieldsAndEndsTheApp() {
		EditorAct editor = open();
		type(editor, "ALPHA", "BETA", "FIELD");
		assertExits(() -> key(editor, KeyEvent.KEYCODE_BACK));
		assertEquals("ALPHA BETA FIELD", savedNames());
	}

	@Test
	public void anInterstitialShowsOnEverySixthCallAndTheNextOneLoads() {
		EditorAct editor = open();
		// The ad object is read straight from the editor's field. It is the stub InterstitialAd,
		// whose show() unloads the ad and calls onAdClosed at once.
		InterstitialAd ad = editor.mInterstitialAd;
		AdListener app = ad.getAdListener();
		// A one-element array lets the anonymous listener change the count.
		int[] closed = {0};
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				closed[0]++;
				// Forwarding keeps the editor's own reaction to a close, which the final isLoaded
				// check depends on.
				app.onAdClosed();
			}
		});
		for (int press = 1; press <= 11; press++) {
			if (press % 2 == 1) {
				press(editor, ">");
			} else {
				press(editor, "<");
			}
			// Trace: presses 1 to 4 close nothing, the first close comes at press 5, and the
			// second comes six presses later at press 11.
			assertEquals("after press " + press, press < 5 ? 0 : press < 11 ? 1 : 2, closed[0]);
		}
		// The stub's show() clears the loaded flag, so true here means a new load followed the
		// second close.
		assertTrue(ad.isLoaded());
	}
}
