/*
 * Loads each existing raw clip numbered 0 to 119 into a four-stream SoundPool and plays one by its
 * number.
 */
package com.melsalia.szmj;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * The game's numbered sound clips (res/raw/clip_N) in an android.media.SoundPool.
 */
public class SoundPlayer {
	public SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
	private SparseIntArray sounds = new SparseIntArray();

	public SoundPlayer(Context context) {
		for (int n = 0; n < 120; n++) {
			int id = context.getResources().getIdentifier("clip_" + n, "raw", context.getPackageName());
			if (id != 0)
				sounds.put(n, pool.load(context, id, 1));
		}
	}

	/** Plays clip n. */
	public void play(int n) {
		// SparseIntArray gives 0 for an absent number, so a clip that wasn't found plays nothing.
		int sound = sounds.get(n);
		if (sound != 0)
			pool.play(sound, 1f, 1f, 1, 0, 1f);
	}
}
