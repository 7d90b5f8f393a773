package com.velvanor.surahefatiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
	private static final int DURATION_MS = 2000;
	private Playing playing;

	@Before
	public void openFromMainScreen() throws Exception {
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.velvanor.surahefatiha/" + R.raw.surahfateha),
				new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
		Activity main = AppLaunch.launcher();
		main.findViewById(R.id.playdua).performClick();
		playing = (Playing) AppLaunch.start(shadowOf(main).getNextStartedActivity());
	}

	private AnimationDrawable frames() {
		return (AnimationDrawable) playing.findViewById(R.id.animation).getBackground();
	}

	private State player(AnimationS sound) {
		return shadowOf(sound.mpsound).getState();
	}

	private void assertReadyToPlay() {
		assertFalse(frames().isRunning());
		assertEquals(View.VISIBLE, playing.btnplay.getVisibility());
		assertTrue(playing.btnplay.isEnabled());
		assertEquals(View.INVISIBLE, playing.btnstop.getVisibility());
		assertFalse(playing.btnstop.isEnabled());
	}

	private void assertPlaying() {
		assertTrue(frames().isRunning());
		assertEquals(State.STARTED, player(playing.dsound));
		assertEquals(View.INVISIBLE, playing.btnplay.getVisibility());
		assertFalse(playing.btnplay.isEnabled());
		assertEquals(View.VISIBLE, playing.btnstop.getVisibility());
		assertTrue(playing.btnstop.isEnabled());
	}

	@Test
	public void openingShowsTheScreenReadyToPlay() {
		assertTrue(playing.findViewById(R.id.adView) instanceof AdView);
		assertEquals(3, frames().getNumberOfFrames());
		assertNull(playing.dsound);
		assertReadyToPlay();
	}

	@Test
	public void playRunsAnimationAndSound() {
		playing.btnplay.performClick();
		assertPlaying();
	}

	@Test
	public void stopStopsBothAndPlayWorksAgain() {
		playing.btnplay.performClick();
		AnimationS first = playing.dsound;
		playing.btnstop.performClick();
		assertEquals(State.STOPPED, player(first));
		assertReadyToPlay();

		playing.btnplay.performClick();
		assertNotSame(first, playing.dsound);
		assertPlaying();
	}

	@Test
	public void endOfRecitationResetsTheScreen() {
		playing.btnplay.performClick();
		shadowOf(playing.getMainLooper()).idleFor(Duration.ofMillis(DURATION_MS + 500));
		assertEquals(State.STOPPED, player(playing.dsound));
		assertReadyToPlay();
	}

	@Test
	public void backBeforePlayStillLeaves() {
		playing.onBackPressed();
		assertTrue(playing.isFinishing());
	}

	@Test
	public void backAfterPlayStopsReleasesAndLeaves() {
		playing.btnplay.performClick();
		MediaPlayer player = playing.dsound.mpsound;
		playing.onBackPressed();
		assertFalse(frames().isRunning());
		assertEquals(State.END, shadowOf(player).getState());
		assertTrue(playing.isFinishing());
	}

	@Test
	public void shareOffersTheChooser() {
		playing.findViewById(R.id.share).performClick();
		AppLaunch.assertShareChooser(shadowOf(playing).getNextStartedActivity());
	}
}
