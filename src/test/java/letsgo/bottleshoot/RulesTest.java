package letsgo.bottleshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

/**
 * The rules the game rests on: hits, throws, a ball's flight and the menu's touch boxes.
 */
public class RulesTest extends GameTestBase {

	int broken() {
		int k = 0;
		for (Bottle b : gr.mBottle)
			if (b.isBlastoff)
				k++;
		return k;
	}

	@Test
	public void hitOnlyInTheDepthBandAndOneBottleAFrame() {
		play();
		place(0, 1, 0.25f);
		place(1, 2, 0.10f);
		frames(1);
		assertEquals(0, broken());
		place(0, 1, 0.2f);
		place(1, 2, 0.2f);
		frames(1);
		assertEquals(1, broken());
		assertEquals(1, gr.mScore);
		frames(1);
		assertEquals(2, broken());
	}

	@Test
	public void swipeThrowsAlongItsAngleUntilAllBallsFly() {
		play();
		// Up and to the left: atan(100/200) is 26 degrees.
		swipe(-100);
		assertEquals(-0.026f, gr.mPaper[0].vx, 1e-6);
		swipe(100);
		assertEquals(0.026f, gr.mPaper[1].vx, 1e-6);
		for (int i = 2; i < 8; i++)
			swipe(0);
		assertTrue(gr.mPaper[7].throug);
		// A ninth swipe while all eight fly is ignored.
		float x = gr.mPaper[0].x;
		swipe(100);
		assertEquals(x, gr.mPaper[0].x, 0);
		assertEquals(-0.026f, gr.mPaper[0].vx, 1e-6);
		// A flight ends at depth 0, or below the bottom after a bounce; then it is thrown again.
		gr.mPaper[0].z = 0.01f;
		gr.mPaper[1].vy = -0.03f;
		gr.mPaper[1].y = -0.99f;
		frames(1);
		assertFalse(gr.mPaper[0].throug);
		assertFalse(gr.mPaper[1].throug);
		assertTrue(gr.mPaper[2].throug);
		swipe(100);
		assertTrue(gr.mPaper[0].throug);
		assertEquals(0.026f, gr.mPaper[0].vx, 1e-6);
	}

	@Test
	public void menuBoxesSitOnTheDrawnButtons() {
		M.GameScreen = 3;
		float[] drawnAt = { -0.1f, -0.3f, -0.5f, -0.7f, -0.9f };
		for (int i = 0; i < drawnAt.length; i++) {
			touch(MotionEvent.ACTION_DOWN, -0.5f, drawnAt[i]);
			assertEquals(i + 1, gr.mMenuSel);
		}
		touch(MotionEvent.ACTION_DOWN, 0.5f, -0.5f);
		assertEquals(0, gr.mMenuSel);
		// The lower part of Play.
		tap(-0.5f, -0.16f);
		assertEquals(2, M.GameScreen);
	}
}
