/*
 * Starts the app's screens under Robolectric the way Android would: launcher() asks the package
 * manager for the app's launch intent and passes it to start(), which loads the intent's target
 * class by name and drives a new instance through setup. Both test classes use these to reach each
 * screen as a user does, and they check the chooser that either screen fires with
 * assertShareChooser.
 */
package com.velvanor.surahefatiha;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts activities as the app does, and checks the share chooser that both screens fire. */
final class AppLaunch {
	private AppLaunch() {
	}

	/** Starts the activity that the manifest's launcher names. */
	static Activity launcher() throws Exception {
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.velvanor.surahefatiha"));
	}

	/** Starts the activity that an intent fired by the app names. */
	static Activity start(Intent intent) throws Exception {
		// The intent must name a component: an implicit intent has none, and getClassName() on it
		// then throws a NullPointerException.
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the activity through create, start and resume, so its views exist and can
		// be clicked.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void assertShareChooser(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Insert share chooser title here", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Insert Subject Here", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("DownLoad today this app from here http://play.google.com/store/apps/details?id=com.velvanor.surahefatiha",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
