/*
 * Prints the launcher's title and the text of each child of the first view in the content frame,
 * and asserts nothing. It fails only if the launch or a cast fails.
 */
package com.belvario.cyclingsimulator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher, MainActivity, under Robolectric and prints what the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("== " + menu.getTitle() + " ==");
		ViewGroup buttons = (ViewGroup) menu.findViewById(android.R.id.content);
		// Every child of this layout is cast to Button, so any child of another type throws
		// ClassCastException.
		buttons = (ViewGroup) buttons.getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View button = buttons.getChildAt(i);
			System.out.println("[ " + ((Button) button).getText() + " ]");
		}
	}
}
