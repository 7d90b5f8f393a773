/*
 * Robolectric tests of the main screen. Each test starts the screen fresh from the launcher intent
 * and clicks one of its four image buttons. It then reads the intent that the click started from
 * the activity's shadow, and checks that intent's target class, action or market URI.
 */
package com.velvanor.surahefatiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Activity main;

	@Before
	public void startFromLauncher() throws Exception {
		main = AppLaunch.launcher();
	}

	/**
	 * getNextStartedActivity takes the oldest intent off the shadow's record of started
	 * activities, so each click's intent is read once. It gives null when the click started
	 * nothing.
	 */
	private Intent click(int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void startShowsTheFourButtons() {
		assertTrue(main instanceof MainActivity);
		for (int id : new int[] {R.id.playdua, R.id.rateuss, R.id.shareitt, R.id.moreapps}) {
			assertTrue(main.findViewById(id) instanceof ImageButton);
		}
	}

	@Test
	public void playOpensThePlayingScreen() {
		assertEquals(Playing.class.getName(), click(R.id.playdua).getComponent().getClassName());
	}

	@Test
	public void rateOpensTheStoreListing() {
		Intent rate = click(R.id.rateuss);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.velvanor.surahefatiha"), rate.getData());
	}

	@Test
	public void storeButtonsKeepTheAppWhenNoAppOpensTheMarket() {
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. Nothing here handles market: URIs, so the two clicks below
		// must not let that escape, and the screen must stay open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(R.id.rateuss);
		click(R.id.moreapps);
		assertFalse(main.isFinishing());
	}

	@Test
	public void shareOffersTheChooser() {
		AppLaunch.assertShareChooser(click(R.id.shareitt));
	}

	@Test
	public void moreAppsSearchesThePublisher() {
		Intent more = click(R.id.moreapps);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Uri.parse("market://search?q=pub:velvanor"), more.getData());
	}
}
