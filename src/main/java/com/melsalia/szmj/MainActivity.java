/*
 * Shows the main menu and opens GameActivity from either button: the new-game button passes
 * continueGame false, and the continue button passes true.
 */
package com.melsalia.szmj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main menu: a new match or the saved one.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.new_game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGame(false);
			}
		});
		findViewById(R.id.continue_game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGame(true);
			}
		});
	}

	private void startGame(boolean continueGame) {
		Intent intent = new Intent(this, GameActivity.class);
		// GameActivity reads this flag with false as its default, so only the continue button asks
		// for the saved match.
		intent.putExtra("continueGame", continueGame);
		startActivity(intent);
	}
}
