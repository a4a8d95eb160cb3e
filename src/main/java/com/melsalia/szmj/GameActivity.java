/*
 * Sets up the table screen: it hides the title and status bar, stores the screen size in Utils,
 * builds a GameEngine tied to a main-thread Handler and the resume choice, then shows a GameView
 * drawing that engine.
 */
package com.melsalia.szmj;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.melsalia.utils.Utils;

/**
 * The table, landscape and full screen.
 */
public class GameActivity extends Activity {
	GameEngine engine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Utils.screenWidth = dm.widthPixels;
		Utils.screenHeight = dm.heightPixels;
		engine = new GameEngine(this, new Handler(Looper.getMainLooper()), dm.widthPixels, dm.heightPixels,
				getIntent().getBooleanExtra("continueGame", false));
		setContentView(new GameView(this, engine));
	}
}
