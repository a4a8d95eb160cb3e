package com.melsalia.szmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws the discarded tiles and the right-hand player's hand for four seats, with one layout per
 * screen variant. Every method expects game and the tile bitmap arrays to be set first, because it
 * reads index 0 or 1 of those arrays.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private Bitmap[] backBitmaps; //背面
	
	private Bitmap[] bottomTileImages;
	private Bitmap[] rightTileImages;
	private Bitmap[] horizontalTiles;
	private Bitmap[] gangBitmaps;
	
	/**
	 * Default 480x320 layout. The H, M and Pad variants add nAllLeft/nAllTop to every position,
	 * but DrawFlatGived ignores them.
	 */
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	private int cardTableOffset = 50;
	private int gameOffsetYMid = 35;
	
	private Game game;
	
	/**
	 * Seat 0 is laid out in rows from the bottom, 2 and 3 from the top and left, and 1 from the
	 * right. On screens 800 or more wide, every base coordinate and step goes through
	 * changePix_X/changePix_Y.
	 */
	public void DrawFlatGived(Canvas canvas)	{
		int x1=235-20;
		int y1=313+20;
		int tmpx=225-20;
		int mm=11;
		int mn=11;
		int ox=32;
		int oy=48;
		if (this.nWidth>=800)
		{
			ox=changePix_X(32,nWidth);
			oy=changePix_Y(48,nHeight);
			x1=changePix_X(215,nWidth);
			y1=changePix_Y(333,nHeight);
			tmpx=changePix_X(205,nWidth);
		}
		// Row lengths shrink by two, then stay at one. Seat 0 gets 11, 9, 7, 5, 3, 1, 1, ..., so
		// rows start at indices 0, 11, 20, 27, 32, 35, 36, 37. GivedMjNum of 0 draws nothing.
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			// mm is the index that starts the next row, and mn is the length of that row.
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				// The new row moves up by one tile height less 14, so rows overlap vertically.
				y1-=oy-changePix_Y(14,nHeight);
				// While rows are shrinking, the start moves one tile inward so a shorter row sits
				// centred on the one below. Once rows reach one tile, the start stays put.
				if (mn>0)
					tmpx+=ox;
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=ox;
				}
			}
			// Every tile from the second row on goes through DrawCCMjNull, not just the first
			// row's tiles.
			if (i>=11)
			{
				DrawCCMjNull(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		int x=500+40;
		int y=140-20;
		x1=500+40;
		mm=11;
		mn=11;
		ox=32;
		oy=48;
		if (this.nWidth>=800)
		{
			ox=changePix_X(32,nWidth);
			oy=changePix_Y(48,nHeight);
			x1=changePix_X(540,nWidth);
			y=changePix_Y(120,nHeight);
			x=changePix_X(540,nWidth);
		}
		// Seat 2 fills right to left. Each new row goes down and starts one tile further left,
		// even after rows reach length one.
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=oy-changePix_Y(14,nHeight);
				x1-=ox;
				x=x1;
			}
			else
			{
				if (i!=0)
				{
					x-=ox;
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		y1=cardTableOffset+100-20;
		y=cardTableOffset+100-20;
		x=175-50;
		ox=40;
		oy=40;
		if (this.nWidth>=800)
		{
			y=changePix_Y(y,nHeight);
			y1=changePix_Y(y1,nHeight);
			x=changePix_X(125,nWidth);
			x1=changePix_X(125,nWidth);
			ox=changePix_X(40,nWidth);
			oy=changePix_Y(40,nHeight);
		}
		mm=9;
		mn=9;
		// Seats 3 and 1 start at 9 per column: 9, 7, 5, 3, 1, 1, ..., so columns start at 0, 9,
		// 16, 21, 24, 25.
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				// The next column moves one step right and starts one step lower than the previous
				// column did.
				x+=ox;
				y1+=oy-changePix_Y(14,nHeight);
				y=y1;

			}
			else
			{
				if (i!=0)
				{
					y+=oy-changePix_Y(14,nHeight);  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		y1=cardTableOffset+255-10+20;
		y=cardTableOffset+255-10+20;
		x=570+50;
		if (this.nWidth>=800)
		{
			y1=changePix_Y(y1);
			y=changePix_Y(y);
			x=changePix_X(620);
			x1=changePix_X(620);
		}
		mm=9;
		mn=9;
		// Seat 1 stacks upward, and each new column moves left by one tile width.
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			// The first tile of each column goes through DrawCCMj, and every other tile goes
			// through DrawCCMjNull.
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				// The step comes from the bitmap size, so rightTileImages must be loaded once this
				// seat has more than one tile.
				x-=rightTileImages[0].getWidth();
				y1-=rightTileImages[0].getHeight()-changePix_Y(14);
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=rightTileImages[0].getHeight()-changePix_Y(14);
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNull(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * Same row rules as DrawFlatGived, with fixed pixel steps taken from the tile bitmaps and an
	 * overlap of 20.
	 */
	public void DrawFlatGivedH(Canvas canvas)	{
		int x1=nAllLeft+311-60;
		int y1=nAllTop+400+26-50;
		int tmpx=nAllLeft+311-60;
		int mm=11;
		int mn=11;
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y1-=bottomTileImages[0].getHeight()-20;
				if (mn>0)
					tmpx+=bottomTileImages[0].getWidth();
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=bottomTileImages[0].getWidth();
				}
			}
			if (i>=11)
			{
				DrawCCMjNullH(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		int x=nAllLeft+642+54;
		int y=nAllTop+140-20;
		x1=nAllLeft+642+54;
		mm=11;
		mn=11;
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=horizontalTiles[0].getHeight()-20;
				x1-=horizontalTiles[0].getWidth();
				x=x1;

			}
			else
			{
				if (i!=0)
				{
					x-=horizontalTiles[0].getWidth();
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		y1=nAllTop+155-20;
		y=nAllTop+155-20;
		x=nAllLeft+216-86;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				x+=gangBitmaps[0].getWidth();
				y1+=gangBitmaps[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y+=gangBitmaps[0].getHeight()-20;  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		y1=nAllTop+368+14;
		y=nAllTop+368+14;
		x=nAllLeft+730+60;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				x-=rightTileImages[0].getWidth();
				y1-=rightTileImages[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=rightTileImages[0].getHeight()-20;
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNullH(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * Same row rules, with a 14 or 13 pixel overlap and top positions shifted by gameOffsetYMid.
	 */
	public void DrawFlatGivedM(Canvas canvas)	{
		int x1=nAllLeft+150-40;
		int y1=nAllTop+190+25+17;
		int tmpx=nAllLeft+150-40;
		int mm=11;
		int mn=11;
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y1-=bottomTileImages[0].getHeight()-14;
				if (mn>0)
					tmpx+=bottomTileImages[0].getWidth();
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=bottomTileImages[0].getWidth();
				}
			}
			if (i>=11)
			{
				DrawCCMjNullM(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		int x=nAllLeft+320+27;
		int y=nAllTop+gameOffsetYMid+56-13;
		x1=nAllLeft+320+27;
		mm=11;
		mn=11;
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=horizontalTiles[0].getHeight()-14;
				x1-=horizontalTiles[0].getWidth();
				x=x1;

			}
			else
			{
				if (i!=0)
				{
					x-=horizontalTiles[0].getWidth();
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		y1=nAllTop+gameOffsetYMid+64-10;
		y=nAllTop+gameOffsetYMid+64-10;
		x=nAllLeft+107-38;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				x+=gangBitmaps[0].getWidth();
				y1+=gangBitmaps[0].getHeight()-13;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y+=gangBitmaps[0].getHeight()-13;  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		y1=nAllTop+gameOffsetYMid+170+12;
		y=nAllTop+gameOffsetYMid+170+12;
		x=nAllLeft+360+15;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				x-=rightTileImages[0].getWidth();
				y1-=rightTileImages[0].getHeight()-13;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=rightTileImages[0].getHeight()-13;
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNullM(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * Same row rules, with the final seat drawn through DrawCCMjNullPad.
	 */
	public void DrawFlatGivedPad(Canvas canvas)	{
		int x1=nAllLeft+400;
		int y1=nAllTop+450;
		int tmpx=nAllLeft+400;
		int mm=11;
		int mn=11;
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y1-=bottomTileImages[0].getHeight()-14;
				if (mn>0)
					tmpx+=bottomTileImages[0].getWidth();
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=bottomTileImages[0].getWidth();
				}
			}
			if (i>=11)
			{
				DrawCCMjNull(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		int x=nAllLeft+840;
		int y=nAllTop+200-15;
		x1=nAllLeft+840;
		mm=11;
		mn=11;
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=horizontalTiles[0].getHeight()-14;
				x1-=horizontalTiles[0].getWidth();
				x=x1;

			}
			else
			{
				if (i!=0)
				{
					x-=horizontalTiles[0].getWidth();
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		y1=nAllTop+191-15;
		y=nAllTop+191-15;
		x=nAllLeft+260;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				x+=gangBitmaps[0].getWidth();
				y1+=gangBitmaps[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y+=gangBitmaps[0].getHeight()-20;  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		y1=nAllTop+437;
		y=nAllTop+437;
		x=nAllLeft+970;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				x-=rightTileImages[0].getWidth();
				y1-=rightTileImages[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=rightTileImages[0].getHeight()-20;
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNullPad(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * Draws seat 1's column: the hu tile or a face-down drawn tile first, then the hand, then the
	 * melds below it.
	 */
	public void DrawFlatPE(Canvas canvas)	{
		int yy;
		int yy2;
		int yy3;
		int yy4;
		int xx;
		if (nWidth>=800)
		{
			yy=changePix_Y(90,nHeight);
			yy2=changePix_Y(23,nHeight);
			yy3=changePix_Y(43,nHeight);
			yy4=changePix_Y(40,nHeight);
			xx=changePix_X(675,nWidth);
		}
		else
		{
			yy=90;
			yy2=23;
			yy3=43;
			yy4=40;
			xx=675;
		}
		// A hu moves the hand down by 20, and the hu tile itself sits above the new start.
		if (game.players[1].bhu)
		{
			yy+=changePix_Y(20,nHeight);
			DrawCCMj(canvas,game.players[1].huMj,xx,yy-yy2-changePix_Y(5,nHeight),1);
		}
		else
		{
			if (game.players[1].bHand)
			{
				canvas.drawBitmap(backBitmaps[1], xx,yy-changePix_Y(21,nHeight), null);
			}
		}
		int tmp=yy;
		if (game.viewMode==1) //显示牌背
		{
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				canvas.drawBitmap(backBitmaps[1], xx,changePix_Y(18,nHeight)*i+tmp, null);
			}
			// After the face-down tiles, tmp moves past the last tile plus yy3. With CardNum 0, it
			// moves back one step instead.
			tmp+=(game.players[1].CardNum-1)*changePix_Y(18,nHeight)+yy3;
		}
		else  //显示牌面
		{
			tmp+=changePix_Y(5,nHeight);
			for (int i=0;i<game.players[1].CardNum;i++)
			{				
				DrawCCMj(canvas,game.players[1].Mj[i],xx,tmp+i*yy2,1);
			}
			tmp+=(game.players[1].CardNum-1)*yy2+yy4+changePix_Y(5,nHeight);
		}
		for (int i=0;i<game.players[1].gMjNum;i++)   //组合
		{
			DrawCCMj(canvas,game.players[1].gMj[i].mj[0],xx,tmp,1);
			DrawCCMj(canvas,game.players[1].gMj[i].mj[1],xx,tmp+yy2,1);
			DrawCCMj(canvas,game.players[1].gMj[i].mj[2],xx,tmp+yy2*2,1);
			// The fourth tile of a four-tile meld is drawn after the first three and 5 above the
			// middle one, so it sits on top of them.
			if (game.players[1].gMj[i].num==4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].mj[3],xx,tmp+yy2-changePix_Y(5,nHeight),1);
			}
			// Each meld advances by three tile steps plus a 5 gap, whether it holds 3 or 4 tiles.
			tmp+=yy2*3+changePix_Y(5,nHeight);
		}
	}
	
	public void DrawFlatPEH(Canvas canvas)	{
		int yy=nAllTop+88;
		int xx=nAllLeft+860+20;
		if (game.players[1].bhu)
		{
			yy+=20;
			DrawCCMj(canvas,game.players[1].huMj,xx,yy - 23-15,1);
		}
		else
		{
			if (game.players[1].bHand)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(yy-23-8), null);
			}
		}
		int tmp=yy;
		if (game.viewMode==1) //显示牌背
		{
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(23*i+tmp), null);
			}
			// Face-down tiles advance CardNum*23+5 here. Face-up tiles advance by (CardNum-1)*30
			// plus one full tile height.
			tmp+=game.players[1].CardNum*23+5;
		}
		else  //显示牌面
		{
			tmp+=10;
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],xx,tmp+i*30,1);
			}
			tmp+=(game.players[1].CardNum-1)*30+rightTileImages[0].getHeight()+5;
		}
		for (int i=0;i<game.players[1].gMjNum;i++)   //组合
		{
			DrawCCMj(canvas,game.players[1].gMj[i].mj[0],xx,tmp,1);
			DrawCCMj(canvas,game.players[1].gMj[i].mj[1],xx,tmp+30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].mj[2],xx,tmp+60,1);
			if (game.players[1].gMj[i].num==4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].mj[3],xx,tmp+30-10,1);
			}
			tmp+=90+5;
		}
	}
	
	public void DrawFlatPEM(Canvas canvas)	{
		int yy=nAllTop+45+6;
		int xx=nAllLeft+418;
		if (game.players[1].bhu)
		{
			// Unlike the other variants, the hu tile is drawn at the top and the hand starts one
			// tile height below it.
			yy-=5;
			DrawCCMj(canvas,game.players[1].huMj,xx,yy,1);
			yy+=rightTileImages[0].getHeight();
		}
		else
		{
			if (game.players[1].bHand)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(yy-18), null);
			}
		}
		int tmp=yy;
		if (game.viewMode==1) //显示牌背
		{
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(12*i+tmp), null);
			}
			tmp+=(game.players[1].CardNum-1)*12+backBitmaps[1].getHeight();
		}
		else  //显示牌面
		{
			tmp+=5;
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],xx,tmp+i*16,1);
			}
			tmp+=(game.players[1].CardNum-1)*16+rightTileImages[0].getHeight()+5;
		}
		for (int i=0;i<game.players[1].gMjNum;i++)   //组合
		{
			DrawCCMj(canvas,game.players[1].gMj[i].mj[0],xx,tmp,1);
			DrawCCMj(canvas,game.players[1].gMj[i].mj[1],xx,tmp+16,1);
			DrawCCMj(canvas,game.players[1].gMj[i].mj[2],xx,tmp+32,1);
			if (game.players[1].gMj[i].num==4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].mj[3],xx,tmp+16-10,1);
			}
			tmp+=48+5;
		}
	}
	
}
