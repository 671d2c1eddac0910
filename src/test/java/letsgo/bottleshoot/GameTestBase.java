package letsgo.bottleshoot;

import android.view.MotionEvent;

import glstub.NullGL;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.microedition.khronos.opengles.GL10;

/**
 * Builds Start as the host does and plays the GL thread's part: surface created, changed, then
 * one onDrawFrame a frame.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	Start start;
	GameRenderer gr;
	GL10 gl = NullGL.create();

	@Before
	public void startGame() {
		M.isSoundOn = true;
		start = Robolectric.buildActivity(Start.class).setup().get();
		gr = start.mGR;
		gr.onSurfaceCreated(gl, null);
		gr.onSurfaceChanged(gl, start.mGLView.getWidth(), start.mGLView.getHeight());
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			gr.onDrawFrame(gl);
	}

	// A touch at x, y in world units (-1..1, y up).
	void touch(int action, float x, float y) {
		dispatch(action, (x / 2 + 0.5f) * M.ScreenWidth, (0.5f - y / 2) * M.ScreenHieght);
	}

	void dispatch(int action, float px, float py) {
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	// A swipe 200 pixels up from the bottom, ending dx pixels right of where it began.
	void swipe(int dx) {
		dispatch(MotionEvent.ACTION_DOWN, 160, 400);
		dispatch(MotionEvent.ACTION_UP, 160 + dx, 200);
	}

	// A ball standing still over bottle i at depth z.
	void place(int ball, int i, float z) {
		gr.mPaper[ball].set(gr.mBottle[i].x, gr.mBottle[i].y, z, 0, 0, 0, 0);
		gr.mPaper[ball].throug = true;
	}

	void play() {
		M.GameScreen = 3;
		tap(-0.5f, -0.1f);
	}
}
