package com.melsalia.szmj;

/**
 * The table as the view sees it, filled from the engine's info buffer.
 */
public class Game {
	public Player[] players = new Player[4];
	/** 1 playing, 2 round over, 3 dice rolling, 4 match over */
	public int state;
	public int[] wallCards = new int[76];
	public boolean allowMiniFan;
	public int m_nMiniFan;
	public boolean g_bUseCaiShen;
	public MjTile m_CaiShen = new MjTile();
	public int seziState, diceFrame, endState;
	public int[] sezipoint = new int[2];
	public boolean showScore;
	public boolean canPlay = true, bTiPai = true;
	public int actionSeat, actionValue;

	public Game() {
		for (int i = 0; i < 4; i++)
			players[i] = new Player();
	}
}
