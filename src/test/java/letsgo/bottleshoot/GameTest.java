/*
 * Checks each player-facing feature by driving GameRenderer through Start. A test sets
 * M.GameScreen or renderer fields directly, feeds touches and frames through the GameTestBase
 * helpers, then checks game state, sounds through ShadowSoundPool, ad logs, or GL calls recorded
 * by a proxy GL.
 */
package letsgo.bottleshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * One test for each thing the game offers a player, from Start.
 */
public class GameTest extends GameTestBase {

	// Breaks bottle i with a ball in the hit band over it.
	void breakBottle(int i) {
		// Depth 0.2 lies in the hit band, and one frame lets the renderer test the hit.
		place(0, i, 0.2f);
		frames(1);
	}

	@Test
	public void playResetsTheRound() {
		// Non-default values, so that play's reset can be seen.
		gr.mScore = 7;
		gr.mLastScore = 5;
		gr.time = 3;
		gr.mBottle[1].isBlaston = gr.mBottle[1].isBlastoff = true;
		play();
		assertEquals(2, M.GameScreen);
		assertEquals(0, gr.mScore);
		assertEquals(0, gr.mLastScore);
		assertEquals(20, gr.target);
		assertEquals(60, gr.time, 0);
		assertFalse(gr.mBottle[1].isBlastoff);
		// The HUD: target and its two digits, the time bar's frame and 60 units, level, score.
		List<String> calls = new ArrayList<>();
		gr.onDrawFrame(recordingGL(calls));
		// Calls ending in ", 0.9, 0.0]" are translations at y 0.9: four HUD items plus one
		// time-bar unit for each of the 60 units of time.
		assertEquals(4 + 60, calls.stream().filter(c -> c.endsWith(", 0.9, 0.0]")).count());
		assertTrue(calls.contains("glTranslatef [0.55, 0.75, 0.0]"));
		assertTrue(calls.contains("glTranslatef [-0.75, 0.75, 0.0]"));
	}

	@Test
	public void throwBreaksABottleWithSoundAndLabels() {
		play();
		// The three breaks expect these three glass sounds in turn.
		int[] glass = { R.drawable.glass, R.drawable.glass1, R.drawable.glass2 };
		for (int n = 0; n < 3; n++) {
			breakBottle(n + 1);
			assertTrue(gr.mBottle[n + 1].isBlastoff);
			ShadowSoundPool sounds = shadowOf(M.mSoundPool);
			// M.play only loads a sound on its first call and plays it from the load-complete
			// listener, so the load must be reported before the sound is played.
			sounds.notifyResourceLoaded(glass[n], true);
			assertTrue(sounds.wasResourcePlayed(glass[n]));
		}
		// The three breaks add up to 1 + 2 + 3 = 6.
		assertEquals(1 + 2 + 3, gr.mScore);
		assertFalse(gr.mLable[0].isvisible);
		breakBottle(4);
		assertTrue(gr.mLable[0].isvisible);
		int before = gr.mBottle[4].breakcounter;
		frames(4);
		assertTrue(gr.mBottle[4].breakcounter > before);
		// With countershoot1 at 9, the next break shows label 1.
		gr.countershoot1 = 9;
		breakBottle(0);
		assertTrue(gr.mLable[1].isvisible);
		// All five broken: refilled 30 frames after the break's frame.
		frames(29);
		assertTrue(gr.mBottle[0].isBlastoff);
		frames(1);
		assertFalse(gr.mBottle[0].isBlastoff);
	}

	@Test
	public void safeBottleBouncesAndMoves() {
		gr.mLevel = 2;
		M.GameScreen = 9;
		tap(0, -0.45f);
		// Going from level 2 with Next gives level 3, where one bottle is protected; the loop
		// keeps the last safe index it finds.
		assertEquals(3, gr.mLevel);
		int safe = -1;
		for (int i = 0; i < 5; i++)
			if (gr.mBottle[i].isSafe)
				safe = i;
		place(0, safe, 0.2f);
		// The ball moves up and away; the bounce reverses both, so vy turns negative and vz
		// positive.
		gr.mPaper[0].vy = 0.03f;
		gr.mPaper[0].vz = -0.01f;
		frames(1);
		assertFalse(gr.mBottle[safe].isBlastoff);
		assertEquals(0, gr.mScore);
		assertTrue(gr.mPaper[0].vy < 0 && gr.mPaper[0].vz > 0);
		// After 120 frames the protection is drawn anew.
		M.mRand = new Random(3);
		int next = Math.abs(new Random(3).nextInt() % 5);
		// 119 plus one frame reaches the 120-frame redraw.
		gr.mBottle[safe].protectoion_Counter = 119;
		frames(1);
		assertTrue(gr.mBottle[next].isSafe);
		// The old bottle stays safe only if it is drawn again.
		assertEquals(next == safe, gr.mBottle[safe].isSafe);
	}

	@Test
	public void timeOutWinsOrEndsTheRound() {
		play();
		// A score equal to the target of 20 loses (screen 4, no high score); 21 wins (screen 9)
		// and is saved. The 12 frames cover the time-out.
		gr.mScore = 20;
		gr.time = 0;
		frames(12);
		assertEquals(4, M.GameScreen);
		assertEquals(0, gr.mHscore);
		play();
		gr.mScore = 21;
		gr.time = 0;
		frames(12);
		assertEquals(9, M.GameScreen);
		assertEquals(21, gr.mHscore);
		assertEquals(21, gr.mLastScore);
	}

	@Test
	public void replayAndNext() {
		M.GameScreen = 4;
		gr.time = 5;
		// On game over this tap replays: time returns to 60 and level stays 1. On level won the
		// same spot goes to the next level, and the target goes from 20 to 40.
		tap(0, -0.45f);
		assertEquals(2, M.GameScreen);
		assertEquals(60, gr.time, 0);
		assertEquals(1, gr.mLevel);
		M.GameScreen = 9;
		tap(0, -0.45f);
		assertEquals(2, M.GameScreen);
		assertEquals(2, gr.mLevel);
		assertEquals(40, gr.target);
	}

	@Test
	public void continueKeepsTheScoreAsBaseline() {
		M.GameScreen = 3;
		gr.mScore = 30;
		// Continue keeps 30 as the score and as its baseline.
		tap(-0.5f, -0.3f);
		assertEquals(2, M.GameScreen);
		assertEquals(30, gr.mLastScore);
		assertEquals(30, gr.mScore);
	}

	@Test
	public void highScoreShowsTheBest() {
		M.GameScreen = 3;
		gr.mHscore = 123;
		tap(-0.5f, -0.5f);
		assertEquals(10, M.GameScreen);
		// Drawing: the background, the label, then the three digits one font width apart.
		List<String> calls = new ArrayList<>();
		gr.onDrawFrame(recordingGL(calls));
		// Five quads: background, label, and the three digits of 123.
		assertEquals(5, calls.stream().filter(c -> c.startsWith("glDrawArrays")).count());
		float dx = gr.mTex_Font[0].width();
		// The third digit sits two font widths right of 0.15.
		assertTrue(calls.contains("glTranslatef [" + (0.15f + 2 * dx) + ", -0.05, 0.0]"));
	}

	@Test
	public void soundToggle() {
		M.GameScreen = 3;
		tap(0.8f, 0.8f);
		assertFalse(M.isSoundOn);
		play();
		// With sound off, M.play returns before making a pool, so after the break the pool is
		// still null.
		M.mSoundPool = null;
		breakBottle(1);
		assertEquals(null, M.mSoundPool);
		M.GameScreen = 3;
		tap(0.8f, 0.8f);
		assertTrue(M.isSoundOn);
	}

	@Test
	public void exitFinishes() {
		M.GameScreen = 3;
		tap(-0.5f, -0.9f);
		assertTrue(start.isFinishing());
	}

	@Test
	public void everyFullResetShowsAnInterstitial() {
		// Launch already logs one interstitial; play's full reset asks for another, which is
		// logged once the main looper runs the stub's posted answer.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		play();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void accelerometerRegistersTheRenderer() {
		// Without an accelerometer no listener is registered; a Start built after one is added
		// registers exactly one.
		SensorManager sensors = (SensorManager) start.getSystemService(Context.SENSOR_SERVICE);
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		start = Robolectric.buildActivity(Start.class).setup().get();
		assertEquals(1, shadowOf(sensors).getListeners().size());
	}

	@Test
	public void backLeadsToTheMenuThenCloses() {
		for (int screen : new int[] { 2, 4, 9, 10 }) {
			M.GameScreen = screen;
			back();
			assertEquals(3, M.GameScreen);
		}
		assertFalse(start.isFinishing());
		back();
		assertTrue(start.isFinishing());
	}

	void back() {
		// Both key actions are sent so the activity reaches onBackPressed.
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	// A GL that draws nothing and lists each call with its arguments.
	static GL10 recordingGL(List<String> calls) {
		// The proxy answers 0 to int methods and null to the rest.
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					// Arrays.toString prints floats such as 0.9 and 0.0, which is the form the
					// assertions match.
					calls.add(method.getName() + " " + Arrays.toString(args));
					return method.getReturnType() == int.class ? 0 : null;
				});
	}
}
