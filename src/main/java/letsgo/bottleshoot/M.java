package letsgo.bottleshoot;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.Random;

/**
 * State the game shares: the screen shown, the sound setting, the screen size and the sounds.
 */
public class M {
	// 0 logo, 2 play, 3 menu, 4 game over, 9 level won, 10 best score.
	public static int GameScreen = 0;
	public static Random mRand = new Random();
	public static boolean isSoundOn = true;
	public static int ScreenWidth, ScreenHieght;

	static SoundPool mSoundPool;
	// Sound ids by resource id; a sound plays on its first call once loaded.
	static SparseIntArray mSoundIds;

	public static void sound4(Context context, int resId) {
		play(context, resId);
	}

	public static void sound5(Context context, int resId) {
		play(context, resId);
	}

	public static void sound6(Context context, int resId) {
		play(context, resId);
	}

	static void play(Context context, int resId) {
		if (!isSoundOn)
			return;
		if (mSoundPool == null) {
			mSoundPool = new SoundPool.Builder().setMaxStreams(3).build();
			mSoundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
				if (status == 0)
					pool.play(soundId, 1, 1, 1, 0, 1);
			});
			mSoundIds = new SparseIntArray();
		}
		int soundId = mSoundIds.get(resId);
		if (soundId == 0)
			mSoundIds.put(resId, mSoundPool.load(context, resId, 1));
		else
			mSoundPool.play(soundId, 1, 1, 1, 0, 1);
	}
}
