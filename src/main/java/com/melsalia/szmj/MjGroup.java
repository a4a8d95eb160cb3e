package com.melsalia.szmj;

/**
 * A meld or a group of a winning hand: up to four tiles and their count.
 */
public class MjGroup {
	public int count;
	public int kaiJin;
	public MjTile[] tiles = new MjTile[4];
	public int[] caiShenFlags = new int[4];
	public MjTile[] caiCards = new MjTile[4];

	public MjGroup() {
		for (int i = 0; i < 4; i++) {
			tiles[i] = new MjTile();
			caiCards[i] = new MjTile();
		}
	}
}
