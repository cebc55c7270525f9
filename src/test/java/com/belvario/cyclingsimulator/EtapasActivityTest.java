/*
 * Tests the scoreboard screen by tapping its camera-space areas and reading its private Text and
 * Entity fields by reflection. Time is advanced by idling the main looper, which drives the
 * engine's ticks. open() saves the names if asked and fixes the length at 4 minutes, so each half
 * lasts 120 seconds. The controller is kept so a test can pause and resume the activity. The saved
 * results, the sound flag and the settings all go through the shared preferences from
 * Screens.params().
 */
package com.belvario.cyclingsimulator;

import static com.belvario.cyclingsimulator.Screens.assertExits;
import static com.belvario.cyclingsimulator.Screens.field;
import static com.belvario.cyclingsimulator.Screens.idle;
import static com.belvario.cyclingsimulator.Screens.key;
import static com.belvario.cyclingsimulator.Screens.params;
import static com.belvario.cyclingsimulator.Screens.played;
import static com.belvario.cyclingsimulator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadedSounds.class)
public class EtapasActivityTest {
	// Centres of the scoreboard's touch areas, in camera coordinates
	static final float[] BUTTON = {700, 355}, HOME_PLUS = {96, 168}, HOME_MINUS = {96, 310},
			AWAY_PLUS = {696, 168}, AWAY_MINUS = {696, 310}, EXTRA_MINUS = {353, 350}, EXTRA_PLUS = {410, 350},
			STYLE = {27, 450}, TINT = {775, 450}, SHORT_WHISTLE = {60, 360}, LONG_WHISTLE = {130, 360},
			DEVELOPER = {60, 58}, SOUND = {735, 60};
	/**
	 * LoadedSounds numbers sounds in load order, so these are the load positions of the two
	 * whistles and the click.
	 */
	static final int SHORT_WHISTLE_SOUND = 7, LONG_WHISTLE_SOUND = 8, CLICK_SOUND = 12;

	/**
	 * The controller is held so tests can call pause() and resume() on the activity's lifecycle.
	 */
	ActivityController<EtapasActivity> controller;

	EtapasActivity open(boolean named) {
		if (named) {
			params().edit().putString("nombreLocal", "HOME").putString("nombreVisit", "AWAY")
					.putString("nombreEstadio", "ARENA").commit();
		}
		// A 4' length is saved every time, so all timings below assume two halves of 120 s each.
		params().edit().putInt("tiempoDePartido", 4).commit();
		controller = Robolectric.buildActivity(EtapasActivity.class).setup();
		return controller.get();
	}

	static void tap(EtapasActivity screen, float[] area) {
		Screens.tap(screen, area[0], area[1]);
	}

	static String text(EtapasActivity screen, String name) {
		return ((Text) field(screen, name)).getText().toString();
	}

	static void playToFullTime(EtapasActivity screen) {
		tap(screen, BUTTON);
		// The first half gets one second more than its 120 s. After the second tap, 120 s more are
		// expected to reach full time.
		idle(121);
		tap(screen, BUTTON);
		idle(120);
	}

	@Test
	public void opensWithTheSavedNamesTheLengthAndStart() {
		EtapasActivity screen = open(true);
		Text home = field(screen, "textoLocal");
		assertEquals("HOME", home.getText().toString());
		// The home name is expected to be centred on x = 285, so its left edge is 285 minus half
		// the text width.
		assertEquals(285 - home.getWidth() / 2, home.getX(), 0.01);
		assertEquals("AWAY", text(screen, "textoVisit"));
		assertEquals("0", text(screen, "golesLocal"));
		assertEquals("0", text(screen, "golesVisit"));
		assertEquals("4'", text(screen, "tiempo"));
		// The 4' total is shown split into two halves of 2'.
		assertEquals("TOTAL TIME 2' + 2'", text(screen, "info"));
		assertEquals("START", text(screen, "boton"));
		assertNotNull(((android.view.View) field(screen, "adView")).getParent());
	}

	@Test
	@Config(qualifiers = "es")
	public void opensInSpanishWithTheDefaultNames() {
		EtapasActivity screen = open(false);
		assertEquals("LOCAL", text(screen, "textoLocal"));
		assertEquals("VISITANTE", text(screen, "textoVisit"));
		assertEquals("DURACIÓN DEL PARTIDO 2' + 2'", text(screen, "info"));
	}

	@Test
	public void goalsStayFrom0To98AndFreezeAfterFullTime() {
		EtapasActivity screen = open(true);
		tap(screen, HOME_PLUS);
		tap(screen, HOME_PLUS);
		tap(screen, HOME_MINUS);
		tap(screen, HOME_MINUS);
		tap(screen, HOME_MINUS);
		assertEquals("0", text(screen, "golesLocal"));
		// The score is set directly to reach the top without 97 taps. Of the two taps on plus,
		// only the first counts, since 98 is the highest score.
		screen.golesV = 97;
		tap(screen, AWAY_PLUS);
		tap(screen, AWAY_PLUS);
		assertEquals("98", text(screen, "golesVisit"));
		// The score's x position is checked for the two-digit value 98.
		assertEquals(455, ((Text) field(screen, "golesVisit")).getX(), 0);
		tap(screen, AWAY_MINUS);
		assertEquals("97", text(screen, "golesVisit"));
		// Forcing the match-ended flag makes later taps on plus and minus leave both scores
		// unchanged.
		screen.partidoAcabado = true;
		tap(screen, HOME_PLUS);
		tap(screen, AWAY_MINUS);
		assertEquals(0, screen.golesL);
		assertEquals(97, screen.golesV);
	}

	@Test
	public void theClockRunsBothHalvesToFullTime() {
		EtapasActivity screen = open(true);
		tap(screen, BUTTON);
		assertEquals("PAUSE", text(screen, "boton"));
		assertEquals("ARENA", text(screen, "info"));
		// After 61 s of a 120 s half, the last minute has begun. Another 60 s ends the half.
		idle(61);
		assertEquals("LAST MINUTE", text(screen, "info"));
		idle(60);
		assertEquals("HALF TIME", text(screen, "info"));
		assertEquals("START", text(screen, "boton"));
		assertEquals(Arrays.asList(LONG_WHISTLE_SOUND, LONG_WHISTLE_SOUND), played(screen));
		tap(screen, BUTTON);
		idle(60);
		assertEquals("LAST MINUTE", text(screen, "info"));
		idle(60);
		assertEquals("END OF THE MATCH", text(screen, "info"));
		assertEquals("BACK", text(screen, "boton"));
		String clock = text(screen, "tiempo");
		// Once the match ends the clock stops, so five more seconds leave its text as it was.
		idle(5);
		assertEquals(clock, text(screen, "tiempo"));
		assertExits(() -> tap(screen, BUTTON));
	}

	@Test
	public void anOddLengthGivesTwoEqualHalves() {
		// Length 5 gives halves of 2' each, so the odd minute is dropped and playToFullTime's
		// 2-minute timing still ends the match.
		params().edit().putInt("tiempoDePartido", 5).commit();
		EtapasActivity screen = Robolectric.buildActivity(EtapasActivity.class).setup().get();
		assertEquals("TOTAL TIME 2' + 2'", text(screen, "info"));
		playToFullTime(screen);
		assertEquals("END OF THE MATCH", text(screen, "info"));
	}

	@Test
	public void addedMinutesDelayEachHalfAndLockOnceAddedTimeBegins() {
		EtapasActivity screen = open(true);
		tap(screen, BUTTON);
		// The test expects two taps on plus to show only "+1'".
		tap(screen, EXTRA_PLUS);
		tap(screen, EXTRA_PLUS);
		assertEquals("+1'", text(screen, "extraTimeText"));
		idle(121);
		assertEquals("1' EXTRA TIME", text(screen, "info"));
		// A minus after added time has started is ignored. The half still needs the full minute,
		// so 121 + 60 s reach half time.
		tap(screen, EXTRA_MINUS);
		idle(60);
		assertEquals("HALF TIME", text(screen, "info"));
		assertFalse(((Text) field(screen, "extraTimeText")).isVisible());
		tap(screen, BUTTON);
		tap(screen, EXTRA_PLUS);
		idle(120);
		assertEquals("1' EXTRA TIME", text(screen, "info"));
		// In the second half, one added minute equals 60 s. The plus and minus taps during it
		// change nothing, so 30 s later it is still running and 30 s more end it.
		tap(screen, EXTRA_PLUS);
		tap(screen, EXTRA_MINUS);
		idle(30);
		assertEquals("1' EXTRA TIME", text(screen, "info"));
		idle(30);
		assertEquals("END OF THE MATCH", text(screen, "info"));
	}

	@Test
	public void fullTimeSavesTheResultFirstAndMovesTheOthersDown() {
		int minute = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.MINUTE);
		TimeZone zone = TimeZone.getDefault();
		// a time of day whose minutes need padding
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+00:%02d", (65 - minute) % 60)));
		try {
			params().edit().putString("partido1", "A").putString("partido2", "B").putString("partido3", "C")
					.putString("partido4", "D").putString("partido5", "E").commit();
			EtapasActivity screen = open(true);
			tap(screen, HOME_PLUS);
			tap(screen, HOME_PLUS);
			tap(screen, AWAY_PLUS);
			playToFullTime(screen);
			Calendar now = new GregorianCalendar();
			String played = params().getString("partido1", "");
			String date = "DATE:" + now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1);
			// The regex allows any single minute digit after :0, to cover the few minutes that may
			// pass during the test.
			assertTrue(played, played.matches("HOME 2 - 1 AWAY " + date + " \\d{1,2}:0\\d"));
			// The new result takes slot 1, A to D move down one slot each, and E falls off the
			// end.
			assertEquals("A B C D", params().getString("partido2", "") + " " + params().getString("partido3", "")
					+ " " + params().getString("partido4", "") + " " + params().getString("partido5", ""));
		} finally {
			// The default zone is global to the JVM, so it is restored even if an assertion fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void theCornersCycleTheBackgroundStyleAndTint() {
		EtapasActivity screen = open(true);
		String[] backgrounds = {"menuCesped", "menufondo", "menuWH", "menuBL"};
		// Each row gives the expected visibility of the four backgrounds after one more STYLE tap.
		// The fourth tap shows only menuCesped.
		boolean[][] shown = {{false, true, false, false}, {false, true, true, false}, {false, true, false, true}, {true, false, false, false}};
		for (boolean[] expected : shown) {
			tap(screen, STYLE);
			for (int i = 0; i < 4; i++) {
				assertEquals(backgrounds[i], expected[i], ((Entity) field(screen, backgrounds[i])).isVisible());
			}
		}
		Entity ground = field(screen, "menufondo");
		tap(screen, TINT);
		// Counting taps: the first is expected to give white, the third a red of (0.95, 0.1,
		// 0.15), and the twelfth black.
		assertEquals(Color.WHITE, ground.getColor());
		tap(screen, TINT);
		tap(screen, TINT);
		assertEquals(new Color(0.95f, 0.1f, 0.15f), ground.getColor());
		for (int i = 0; i < 9; i++) {
			tap(screen, TINT);
		}
		assertEquals(Color.BLACK, ground.getColor());
	}

	@Test
	public void whistlesPlayAndTheSoundToggleIsSavedAndShown() {
		EtapasActivity screen = open(true);
		// sel3 is expected to be visible exactly while the sound is off.
		Entity muted = field(screen, "sel3");
		assertFalse(muted.isVisible());
		tap(screen, SHORT_WHISTLE);
		tap(screen, LONG_WHISTLE);
		tap(screen, SOUND);
		assertFalse(params().getBoolean("musica", true));
		assertTrue(muted.isVisible());
		tap(screen, SHORT_WHISTLE);
		tap(screen, SOUND);
		assertTrue(params().getBoolean("musica", false));
		assertFalse(muted.isVisible());
		// The muted short whistle plays nothing. The single click comes from the SOUND tap that
		// turns sound back on.
		assertEquals(Arrays.asList(SHORT_WHISTLE_SOUND, LONG_WHISTLE_SOUND, CLICK_SOUND), played(screen));
	}

	@Test
	public void theDeveloperAreaOpensTheStorePage() {
		EtapasActivity screen = open(true);
		tap(screen, DEVELOPER);
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("play.google.com", page.getData().getHost());
	}

	@Test
	public void menuAndLeavingPauseTheMatchAndBackEndsTheApp() {
		EtapasActivity screen = open(true);
		tap(screen, BUTTON);
		// Three seconds of play make sure the clock is running before the pause checks.
		idle(3);
		key(screen, KeyEvent.KEYCODE_MENU);
		assertFalse(screen.getEngine().isRunning());
		assertSame(field(screen, "mPauseScene"), screen.getEngine().getScene().getChildScene());
		String clock = text(screen, "tiempo");
		idle(5);
		assertEquals(clock, text(screen, "tiempo"));
		key(screen, KeyEvent.KEYCODE_MENU);
		assertTrue(screen.getEngine().isRunning());
		idle(5);
		// The clock text is compared and then stored, so the next check measures from the resumed
		// value.
		assertNotEquals(clock, clock = text(screen, "tiempo"));
		// An activity-level pause is expected to stop the clock just as the menu pause does.
		controller.pause();
		idle(5);
		assertEquals(clock, text(screen, "tiempo"));
		controller.resume();
		idle(5);
		assertNotEquals(clock, text(screen, "tiempo"));
		assertExits(() -> key(screen, KeyEvent.KEYCODE_BACK));
	}
}
