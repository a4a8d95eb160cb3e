package com.melsalia.szmj;

import android.app.Application;

/**
 * The application: loads the sound clips when it starts.
 */
public class MelsaliaApplication extends Application {
	private static MelsaliaApplication instance;
	public SoundPlayer soundPool;

	public static MelsaliaApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		soundPool = new SoundPlayer(this);
	}
}
