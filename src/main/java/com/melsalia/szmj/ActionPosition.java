package com.melsalia.szmj;

/**
 * Where a seat's action marker is drawn.
 */
public class ActionPosition {
	public int x;
	public int y;
}
