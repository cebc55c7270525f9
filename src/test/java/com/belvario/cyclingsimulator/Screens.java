package com.belvario.cyclingsimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/** What the tests do as a user: touches on a game screen, keys, time, and the exits. */
final class Screens {
	static SharedPreferences params() {
		// The preferences file the scoreboard uses, named by its own constant.
		return RuntimeEnvironment.getApplication().getSharedPreferences(EtapasActivity.parametros, Context.MODE_PRIVATE);
	}

	/** A private field of a screen, by name. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		// getDeclaredField sees only the class's own fields, so the search climbs to base classes
		// such as the engine activity.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** The ids of the sounds a game screen played, in order (with the LoadedSounds shadow). */
	static List<Integer> played(SimpleBaseGameActivity screen) {
		LoadedSounds pool = Shadow.extract(screen.getEngine().getSoundManager().getSoundPool());
		return pool.played;
	}

	/** A tap at a point of the 800x480 camera, on the screen's render surface. */
	static void tap(SimpleBaseGameActivity screen, float x, float y) {
		View surface = field(screen, "mRenderSurfaceView");
		// Scales a camera point to surface pixels: on a 400x240 surface, (600, 197) becomes (300,
		// 98.5).
		float sx = x * surface.getWidth() / 800f, sy = y * surface.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make one whole tap.
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, sx, sy, 0));
	}

	/** A click on the button that shows the label. */
	static void press(Activity screen, String label) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// The text search also finds other views and partial matches, so only buttons are kept;
		// the label must then pick exactly one.
		found.removeIf(view -> !(view instanceof Button));
		assertEquals(label, 1, found.size());
		assertTrue(found.get(0).performClick());
	}

	static void key(Activity screen, int keyCode) {
		// Only onKeyDown is called, with no key up.
		screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	static void idle(long seconds) {
		// Runs every main-looper task due within the time, including the engine's frame ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Runs an action that must end the app, stopping it at System.exit. */
	static void assertExits(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		// Every other permission is allowed, so only System.exit is stopped.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			// fail throws an AssertionError, which the catch below does not take.
			fail("the app did not end");
		} catch (SecurityException exited) {
			// the app ended here
		} finally {
			// Puts back the earlier manager even when the action throws something else.
			System.setSecurityManager(old);
		}
	}
}
