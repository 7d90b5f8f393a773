/*
 * Robolectric tests of the playing screen, reached as a user would reach it: click play on the
 * launcher screen, then start the intent that this fires. Each test clicks play or stop, advances
 * the main looper, presses back or recreates the screen. It reads the sound player's shadow state
 * through the screen's dsound.mpsound fields and the buttons and animation through assertPlaying.
 * Play after stop or back is expected to release the old player, which shows as END.
 */
package com.velvanor.surahefatiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
	private Playing playing;

	@Before
	public void openFromMainScreen() throws Exception {
		// MediaInfo(2000, 0) gives the raw recording's resource URI a 2000 ms duration and no
		// preparation delay, so playback completes 2000 ms of looper time after it starts.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.velvanor.surahefatiha/" + R.raw.surahfateha),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		Activity main = AppLaunch.launcher();
		main.findViewById(R.id.playdua).performClick();
		playing = (Playing) AppLaunch.start(shadowOf(main).getNextStartedActivity());
	}

	private State player() {
		// Reads package-visible fields of Playing and AnimationS, so this test must stay in their
		// package.
		return shadowOf(playing.dsound.mpsound).getState();
	}

	private boolean animating() {
		return ((AnimationDrawable) playing.findViewById(R.id.animation).getBackground()).isRunning();
	}

	/** Checks the animation and which of play and stop is shown and enabled. */
	private void assertPlaying(boolean on) {
		assertEquals(on, animating());
		// While on, play is hidden and disabled and stop is shown and enabled; while off it is the
		// reverse.
		assertEquals(on ? View.INVISIBLE : View.VISIBLE, playing.btnplay.getVisibility());
		assertEquals(!on, playing.btnplay.isEnabled());
		assertEquals(on ? View.VISIBLE : View.INVISIBLE, playing.btnstop.getVisibility());
		assertEquals(on, playing.btnstop.isEnabled());
	}

	@Test
	public void openingShowsTheScreenReadyToPlay() {
		assertTrue(playing.findViewById(R.id.adView) instanceof AdView);
		assertPlaying(false);
	}

	@Test
	public void playRunsAnimationAndSound() {
		playing.btnplay.performClick();
		assertPlaying(true);
		assertEquals(State.STARTED, player());
	}

	@Test
	public void stopStopsBothAndPlayWorksAgain() {
		playing.btnplay.performClick();
		AnimationS first = playing.dsound;
		playing.btnstop.performClick();
		assertPlaying(false);
		assertEquals(State.STOPPED, player());

		playing.btnplay.performClick();
		// A second play builds a new AnimationS instead of reusing the stopped one, and the
		// earlier player must have been released.
		assertNotSame(first, playing.dsound);
		assertEquals(State.END, shadowOf(first.mpsound).getState());
		assertPlaying(true);
		assertEquals(State.STARTED, player());
	}

	@Test
	public void endOfRecitationResetsTheScreen() {
		playing.btnplay.performClick();
		// 2500 ms passes the 2000 ms duration registered in setup, so the player's completion runs
		// and the screen must be back to ready.
		shadowOf(playing.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertPlaying(false);
		assertEquals(State.STOPPED, player());
	}

	@Test
	public void backLeavesBeforeAndAfterPlay() throws Exception {
		playing.onBackPressed();
		assertTrue(playing.isFinishing());

		// Runs setup again for a fresh screen, so back is also tried while the sound plays.
		openFromMainScreen();
		playing.btnplay.performClick();
		playing.onBackPressed();
		assertFalse(animating());
		assertEquals(State.END, player());
		assertTrue(playing.isFinishing());
	}

	@Test
	public void turningTheScreenWhilePlayingFreesThePlayer() {
		playing.btnplay.performClick();
		AnimationS played = playing.dsound;
		playing.recreate();
		// Lets the main looper's pending work run before the old player's state is read.
		shadowOf(playing.getMainLooper()).idle();
		assertEquals(State.END, shadowOf(played.mpsound).getState());
	}

	@Test
	public void shareOffersTheChooser() {
		playing.findViewById(R.id.share).performClick();
		AppLaunch.assertShareChooser(shadowOf(playing).getNextStartedActivity());
	}
}
