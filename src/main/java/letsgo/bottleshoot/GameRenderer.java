/*
 * Renders the game with OpenGL ES. The constructor registers for accelerometer events, keeps the
 * Start context, builds the root Group and runs init. init loads asset images into SimplePlane
 * textures sized against a 480 by 800 reference, then creates bottles, papers, labels and
 * animations and applies the level settings. Each frame clears the buffers, draws root and sleeps
 * to hold about 33 ms per frame. CompleteGameReset also requests an interstitial ad, which is
 * shown as soon as it loads.
 */
package letsgo.bottleshoot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer, AccelerometerListener {
	
	/**
	 * Ad unit given to the new interstitial that each CompleteGameReset call creates.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitialAd;
	/**
	 * Static, so it holds the context of the most recently constructed renderer; the cast requires
	 * that context to be a Start.
	 */
	public static Start mStart;

	SimplePlane mImg_Sound, mImg_BestScore, mImg_Good, mImg_Perfect,
			mImg_Level, mImg_Score, mImg_GameOver, mImg_cont;
	SimplePlane mImg_Play, mImg_HighScore, mImg_Continue,
			mImg_MenuBg, mImg_Logo, mImg_BottleSafe, mImg_GameBG, mImg_Bar,
			mImg_Star, mImg_fillbar, mImg_Road, mImg_aboutus,
			mImg_Star2, mImg_about, mImg_best, mImg_GameWin;
	/**
	 * Indexed by bottle image then break frame; 26 frames give indices 0 to 25, matching the cap
	 * that Bottle.updateBreak puts on breakcounter.
	 */
	SimplePlane[][] mImg_BottleBreak;
	SimplePlane[] mImg_bottel;
	SimplePlane mImg_Replay, mImg_Exit, mImg_Soundon, mImg_Soundoff, mImg_Target;
	SimplePlane mImg_More;
	SimplePlane[] mImg_ParticalS;
	SimplePlane[] mTex_PaperBall;
	SimplePlane[] mTex_Font;
	SimplePlane[] mImg_bottelBreak;
	/**
	 * Built with this renderer before init runs and drawn on every frame.
	 */
	final Group root;
	/**
	 * Time of the end of the previous frame, used by onDrawFrame to pace frames.
	 */
	long startTime = System.currentTimeMillis();
	Context mContext;
	Bitmap loadedBitmap;
	boolean isResetBottle = false, isProtection = false;

	float time = 0;
	/**
	 * time, time_counter, target and time_counter_deppend are all reassigned by setLevel.
	 */
	int mMenuSel, time_counter = 0, mLevel = 1;
	int target = 0, time_counter_deppend = 0;
	int mScore = 0, mLastScore = 0, mStar = 0, mHscore;
	int countershoot = 0, countershoot1 = 0;
	float scale = 0.2f;
	Bottle[] mBottle;
	Lable[] mLable;
	Paper[] mPaper;
	Animation[] mBottleAnimation;

	/**
	 * mContext must be set before init, because every image load reads the assets through it.
	 */
	public GameRenderer(Context context) {
		if (AccelerometerManager.isSupported()) {
			AccelerometerManager.startListening(this);
		}
		mContext = context;
		mStart = (Start) mContext;
		this.root = new Group(this);
		init();
	}

	/**
	 * Images load first because initClass reads mImg_bottel widths and setLevel needs mBottle. An
	 * exception at any step skips all later steps without a report.
	 */
	void init() {
		try {
			mImg_MenuBg = add("menubg.jpg");
			mImg_Logo = add("foru.png");
			mImg_Play = add("play.png");
			mImg_HighScore = add("highscore.png");
			mImg_Continue = add("continue.png");
			mImg_More = add("more.png");
			mImg_Star = add("star1.png");
			mImg_Star2 = add("star2.png");
			mImg_Level = add("level.png");
			mImg_Replay = add("replay.png");
			mImg_Exit = add("exit.png");
			mImg_Soundon = add("sound.png");
			mImg_Soundoff = add("soundoff.png");
			mTex_PaperBall = new SimplePlane[24];
			for (int i = 0; i < mTex_PaperBall.length; i++) {
				// Loads stone/1.png through stone/24.png.
				mTex_PaperBall[i] = add("stone/" + (i + 1) + ".png");
			}
			mImg_bottel = new SimplePlane[5];
			for (int i = 0; i < mImg_bottel.length; i++) {
				mImg_bottel[i] = add("bottle/" + (i + 1) + ".png");
			}
			mImg_GameBG = add1("gamebg.png");

			mImg_BottleBreak = new SimplePlane[5][26];
			for (int i = 0; i < mImg_BottleBreak.length; i++) {
				for (int j = 0; j < mImg_BottleBreak[i].length; j++) {
					// Loads bb1/1.png through bb5/26.png.
					mImg_BottleBreak[i][j] = add("bb" + (i + 1) + "/" + (j + 1)
							+ ".png");
				}
			}
			mImg_Star = add("star1.png");

			mImg_BottleSafe = add("bottlesafe.png");
			mImg_Good = add("good.png");
			mImg_Perfect = add("perfect.png");
			mImg_Target = add("target.png");
			mImg_fillbar = add("fillbar.png");
			mImg_Bar = add("bar.png");
			mImg_Score = add("score.png");
			mImg_GameOver = add("gameover.png");
			mImg_best = add("best.png");

			mImg_GameWin = add("gamewin.png");
			mImg_cont = add("next.png");
			mImg_Sound = add("sound.png");

			font();
			initClass();
			mLevel = 1;
			setLevel();
			gameReset();

			CompleteGameReset();

			M.GameScreen = 0;
		} catch (Exception e) {
		}
	}

	/**
	 * Bottle i sits at x = -0.75 + 0.12i + i times its own image width; with widths of 0.1, bottle
	 * 2 lands at -0.75 + 0.24 + 0.2 = -0.31. Image index i % 5 equals i here.
	 */
	void initClass() {
		mBottle = new Bottle[5];
		for (int i = 0; i < mBottle.length; i++) {
			mBottle[i] = new Bottle();
			mBottle[i].set(
					-0.75f + i * 0.12f + i
							* mImg_bottel[i].width(), 
					0.455f, i % mImg_bottel.length);
		}
		mPaper = new Paper[8];
		for (int i = 0; i < mPaper.length; i++) {
			mPaper[i] = new Paper();
			// Uses the same arguments that gameReset later reapplies.
			mPaper[i].set(0, -1f, 1, -0.01f, 0.031f, -0.0163f, 0);

		}
		mLable = new Lable[2];
		for (int i = 0; i < mLable.length; i++) {
			mLable[i] = new Lable();
			mLable[i].set(0, -0.8f, 0.02f, 1f, false);

		}
		// A pool of 50 animations, created with every field at zero until set is called.
		mBottleAnimation = new Animation[50];
		for (int i = 0; i < mBottleAnimation.length; i++) {
			mBottleAnimation[i] = new Animation();
		}
		mScore = 0;
	}

	void gameReset() {
		for (int i = 0; i < mPaper.length; i++) {
			mPaper[i].set(0, -1f, 1, -0.01f, 0.031f, -0.0163f, 0);
		}
	}

	/**
	 * Uses a wider layout than initClass: with widths of 0.1, bottle 2 lands at -0.6 + 0.32 + 0.2
	 * = -0.08. Clears every flag, including isSafe, and both break counters.
	 */
	void ResetBottel() {
		for (int i = 0; i < mBottle.length; i++) {
			mBottle[i].set(-0.6f + i * 0.16f + i * mImg_bottel[i].width(),
					0.43f, i % mImg_bottel.length);
			mBottle[i].setState();
			mBottle[i].breakcounter=mBottle[i].breakcounter1=0;
		}
	}

	/**
	 * Level 3 gives a target of 60 and time_counter_deppend of 36. Math.abs of nextInt() % 5
	 * always falls in 0 to 4, so from level 3 on one random bottle is marked safe.
	 */
	void setLevel() {
		time = 60;
		target = mLevel * 20;
		time_counter = 0;
		time_counter_deppend = mLevel * 12;
		if (mLevel >= 3) {
			isProtection = true;
			mBottle[Math.abs(M.mRand.nextInt() % mBottle.length)].isSafe = true;
		}
	}

	/**
	 * ResetBottel runs before setLevel; in the reverse order the isSafe flag that setLevel sets
	 * would be cleared at once.
	 */
	void CompleteGameReset() {
		gameReset();
		ResetBottel();
		setLevel();

		// A new ad object is created on every reset; whenever it loads, the listener shows it, and
		// load failures are ignored.
		interstitialAd = new InterstitialAd(Start.getContext());
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}

			@Override
			public void onAdFailedToLoad(int i) {

			}
		});
	}

	@Override
	public void onSurfaceCreated(GL10 g, EGLConfig config) {

		g.glClearColor(1.0F, 1.0F, 1.0F, 0.5F);
		g.glClear(0);
		g.glShadeModel(GL10.GL_SMOOTH);
		g.glClearDepthf(1.0f);
		// LEQUAL lets planes at equal depth drawn later overwrite earlier ones.
		g.glEnable(GL10.GL_DEPTH_TEST);
		g.glDepthFunc(GL10.GL_LEQUAL);
		g.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

	@Override
	public void onDrawFrame(GL10 g) {
		g.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Resets the model-view matrix so transforms applied while drawing root do not pile up
		// across frames.
		g.glLoadIdentity();

		this.root.draw(g);
		
		// If drawing took 10 ms since the last frame ended, the thread sleeps 23 ms, capping the
		// rate near 30 frames per second.
		long diff = System.currentTimeMillis() - startTime;
        if (diff < 33)
			try {
				Thread.sleep(33 - diff);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        // Taken after the sleep, so the next measurement also counts the time spent between calls.
        startTime = System.currentTimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 g, int width, int height) {

		g.glViewport(0, 0, width, height);
		g.glMatrixMode(GL10.GL_PROJECTION);
		// Identity projection and model-view leave the visible area at -1 to 1 on both axes, the
		// units that the bottle positions use.
		g.glLoadIdentity();
		g.glMatrixMode(GL10.GL_MODELVIEW);
		g.glLoadIdentity();
		Log.d("surface changed", "surface Changed");
	}

	@Override
	public void onAccelerationChanged(float x, float y, float z) {

	}

	@Override
	public void onShake(float force) {

	}

	/**
	 * A 240 by 400 bitmap becomes a 0.5 by 0.5 plane. A missing asset yields a null bitmap, so the
	 * exception is caught, logged and null is returned.
	 */
	SimplePlane add(String ID) {
		SimplePlane SP = null;
		loadedBitmap = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(loadedBitmap.getWidth() / 480f,
					loadedBitmap.getHeight() / 800f);
			SP.loadBitmap(loadedBitmap);
		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}
		return SP;
	}

	// Size uses integer division, so it is scaled in whole screen units
	SimplePlane add1(String ID) {
		// A 720 by 1200 bitmap gives a 1 by 1 plane rather than 1.5 by 1.5, and anything narrower
		// than 480 pixels gets width 0.
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(b.getWidth() / 480,
					b.getHeight() / 800);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}
		return SP;
	}

	/**
	 * Same fractional sizing as add, for a bitmap already in memory; any failure returns null
	 * without logging.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(b.getWidth() / 480f,
					b.getHeight() / 800f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * try-with-resources closes the stream; a missing asset or failed decode returns null.
	 */
	Bitmap LoadImgfromAsset(String ID) {

		Bitmap bitmap = null;
		try (InputStream in = mContext.getAssets().open(ID)) {

			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {

		}
		return bitmap;

	}

	/**
	 * Scale factors come from target over source size: 100 by 50 resized to 200 by 200 scales by 2
	 * and 4, with filtering on.
	 */
	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) {

		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postRotate(0);
		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
		Log.d("resizeImg========", "newWidth [" + newWidth + "] newHeight ["
				+ newHeight + "]");
		return resizedBitmap;
	}

	/**
	 * A negative x scale mirrors the image; createBitmap places the result back at the origin.
	 */
	Bitmap FlipHorizontal(Bitmap bitmapOrg) {

		Matrix matrix = new Matrix();
		// mirror the bit map horizontally
		matrix.postScale(-1, 1);
		matrix.postRotate(0);
		// recreate the new Bitmap
		return Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	}

	/**
	 * Splits the strip into 10 equal slices using integer division: a 505-pixel strip gives
	 * 50-pixel slices, where slice i starts at 505i / 10, and the last pixel is left out.
	 */
	void font() {
		mTex_Font = new SimplePlane[10];
		Bitmap b = LoadImgfromAsset("fontstrip.png");
		for (int i = 0; i < mTex_Font.length; i++) {
			mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, (b.getWidth() * i)
					/ mTex_Font.length, 0, b.getWidth() / mTex_Font.length,
					b.getHeight(), null, true));
		}
	}
}
