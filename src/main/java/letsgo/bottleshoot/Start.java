package letsgo.bottleshoot;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher activity: shows the game in a GLSurfaceView drawn by GameRenderer and hands it the
 * touches.
 */
public class Start extends Activity {

	private static Context mContext;
	int change;
	GameRenderer mGR;
	GLSurfaceView mGLView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		M.ScreenWidth = metrics.widthPixels;
		M.ScreenHieght = metrics.heightPixels;
		mGR = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		mGLView.setPreserveEGLContextOnPause(true);
		mGLView.setRenderer(mGR);
		setContentView(mGLView);
	}

	public static Context getContext() {
		return mContext;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGR.root.TouchEvent(event);
	}

	// Back leads to the menu from a round and its end screens; the menu and the logo close.
	@Override
	public void onBackPressed() {
		if (M.GameScreen == 0 || M.GameScreen == 3)
			super.onBackPressed();
		else
			M.GameScreen = 3;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}
}
