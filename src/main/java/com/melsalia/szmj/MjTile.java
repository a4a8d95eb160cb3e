package com.melsalia.szmj;

/**
 * One tile: suit 0 wan, 1 tiao, 2 tong, 3 zi, 4 flower, and a 1-based value; (0, 0) is no tile.
 */
public class MjTile {
	public int suit;
	public int value;
}
