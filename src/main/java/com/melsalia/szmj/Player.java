/*
 * Holds one seat's state as the table draws it: hand, held drawn tile, melds, discards, winning
 * groups and score details.
 */
package com.melsalia.szmj;

/**
 * One seat as the view sees it, filled from the engine's info buffer.
 */
public class Player {
	public String name;
	public int score, currscore, fan;
	public int CardNum;
	public MjTile[] Mj = new MjTile[14];
	/**
	 * Fifteen flags, one per hand tile and one for the drawn tile; the engine writes handNum + 1
	 * of them.
	 */
	public boolean[] m_bEnabled = new boolean[15];
	public boolean bHand;
	public MjTile HandMj = new MjTile();
	public int gMjNum;
	public MjGroup[] gMj = new MjGroup[7];
	public int[] gMjFlags = new int[7];
	public int GivedMjNum;
	/**
	 * Forty-eight slots, the same size as the engine's per-seat river.
	 */
	public MjTile[] GivedMj = new MjTile[48];
	public boolean bDrawPlay;
	public MjTile PlayedMj = new MjTile();
	public int action;
	public int SelectIndex;
	public boolean bting, bMoPlay, bBend, bChi, bGang;
	public boolean bhu;
	public MjTile winTile = new MjTile();
	public int maxGetCount;
	public MjGroup[] m_MaxGetMj = new MjGroup[7];
	public boolean[] fanFlags = new boolean[89];
	public int m_nBuhua, m_nQuanFeng, m_nMenFeng, m_nhuafen, m_nfengke, m_nganghua;

	/**
	 * Fills every tile and group slot so no array element is null.
	 */
	public Player() {
		for (int i = 0; i < Mj.length; i++)
			Mj[i] = new MjTile();
		for (int i = 0; i < GivedMj.length; i++)
			GivedMj[i] = new MjTile();
		for (int i = 0; i < 7; i++) {
			gMj[i] = new MjGroup();
			m_MaxGetMj[i] = new MjGroup();
		}
	}
}
