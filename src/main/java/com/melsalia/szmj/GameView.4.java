package com.melsalia.szmj;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Each DrawFlat method lays out one seat. Player 0 uses the PS methods, 1 uses PE, 2 uses PN and 3
 * uses PW. The suffixes H, M and Pad pick fixed layouts per screen size.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public int mjwidth=45,mjheight=71;
	public  int nWidth=480,nHeight=320;
	public int nAllLeft=0,nAllTop=0;
	private Bitmap[] bottomTileImages;
	private Bitmap disabledMask;
	private Bitmap caiShenMark;
	private Bitmap[] horizontalTiles;
	private Bitmap[] rightTileImages;
	private Bitmap[] backBitmaps;
	GameEngine engine;
	public void DrawFlatPEPad(Canvas g)
	{
		int p,x,y;
		x=nAllLeft+1100;y=nAllTop+120;
		// A winning player shows winTile first and pushes the column down. Otherwise a pending
		// drawn tile is shown face down, 31 px above the column.
		if(game.players[1].bhu) {p=1 ;DrawCCMj(g,game.players[p].winTile,x,y,p);y+=rightTileImages[0].getHeight();}
		else if(game.players[1].bHand) {g.drawBitmap(backBitmaps[1], x, y-23-8, null);}
		// displayMode 1 hides this hand by drawing backs only, 23 px apart. Any other value draws
		// the faces, 30 px apart.
		if(game.displayMode==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[1], x, y+23*i, null);
			}
			y+=(game.players[1].CardNum)*23+5;
		}
		else 
		{
			y+=10;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(g,game.players[1].Mj[i],x,y+30*i,1);
			}
			// This moves past the last face: the top of the last tile plus one full tile height,
			// then a 5 px gap.
			y+=(game.players[1].CardNum-1)*30+rightTileImages[0].getHeight()+5;
		}
		
       for(int i=0;i<game.players[1].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[1].gMj[i].tiles[0],x,y,1);
 				DrawCCMj(g,game.players[1].gMj[i].tiles[1],x,y+30,1);
 				DrawCCMj(g,game.players[1].gMj[i].tiles[2],x,y+60,1);
 				// For a four-tile meld the fourth tile sits 10 px above the middle tile, so the
 				// meld keeps the space of three.
 				if(game.players[1].gMj[i].count==4)
 					DrawCCMj(g,game.players[1].gMj[i].tiles[3],x,y-10+30,1);
 				y+=3*30+5;
       }
	}
	private Game game;
	public void DrawFlatPN(Canvas g)
	{
		int p,x,y,off,off1;
		if(nWidth>=800)
		{
			y=changePix_Y(70,nHeight);off=changePix_X(32,nWidth);
			off1=changePix_X(32,nWidth);
			changePix_Y(48,nHeight);
			x=changePix_X(156,nWidth);
			changePix_X(15,nWidth);changePix_Y(43,nHeight);
		}
		else
		{
		    y=70;
		    off=32;
		    off1=32;
		    x=156;
		}
		// The win tile takes the first slot, and the row shifts right by one offset plus a gap.
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off1+changePix_X(10,nWidth);}
		else if(game.players[2].bHand) {
			// The face-down drawn tile is placed just left of the row's start.
			g.drawBitmap(backBitmaps[2], x-off1-changePix_X(3,nWidth), y, null);
		}
		if(game.displayMode==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+changePix_X(10,nWidth);
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+changePix_X(10,nWidth);
		}
		
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x+off,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x+off*2,y,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x+off,y-changePix_Y(10,nHeight),2);
 				x+=off*3+changePix_X(10,nWidth);
       }
	}
	public void DrawFlatPNH(Canvas g)
	{
		int p,x,y,off;
		// Centres a row of 14 tile widths plus 40 px of gaps. With 32 px tiles on a 960 screen,
		// (960-448-40)/2 gives 236.
		x=(nWidth-horizontalTiles[0].getWidth()*14-40)/2;
		y=nAllTop+34+30;
		off=horizontalTiles[0].getWidth();
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off+10;}
		else if(game.players[2].bHand) {
			g.drawBitmap(backBitmaps[2], x-off-3, y, null);
		}
		if(game.displayMode==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+10;
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+10;
		}
		
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x+off,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x+off*2,y,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x+off,y-10,2);
 				x+=off*3+10;
       }
	}
	public void DrawFlatPNM(Canvas g)
	{
		int p,x,x1,y,y1,off;
		x=nAllLeft+100;
		off=horizontalTiles[0].getWidth();
		y=nAllTop+50;
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off+8;}
		else if(game.players[2].bHand) {
			g.drawBitmap(backBitmaps[2], x-off-3, y, null);
		}
		if(game.displayMode==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+10;
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+8;
		}
		// Melds continue on the same row from where the hand ended. They use their own cursor x1.
		x1=x;y1=nAllTop+50;
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x1,y1,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x1+off,y1,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x1+off*2,y1,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x1+off,y1-10,2);
 				x1+=off*3+8;
       }
	}
	public void DrawFlatPNPad(Canvas g)
	{
		int p,x,y,off;
		x=(nWidth-horizontalTiles[0].getWidth()*14-40)/2;
		y=nAllTop+80;
		off=horizontalTiles[0].getWidth();
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off+10;}
		else if(game.players[2].bHand) {
			 g.drawBitmap(backBitmaps[2], x-off-3, y, null);
		}
		if(game.displayMode==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+10;
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+10;
		}
		
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x+off,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x+off*2,y,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x+off,y-10,2);
 				x+=off*3+10;
       }
	}
	 public void DrawFlatPS(Canvas g) //800*480
	 {
		 int x,y,p=0,bh;
		 // Position is worked out in 800-wide units and scaled only when nWidth>=800. With 10
		 // tiles, 800-560-56-20 gives 164. The extra 56 leaves room for the drawn tile at the
		 // right edge.
		 x=800-game.players[p].CardNum*56-56-20+0;
			int off,off1,off2;
			if(nWidth>=800)
			{
				y=changePix_Y(399,nHeight);bh=changePix_Y(81,nHeight);off=changePix_X(56,nWidth);off1=changePix_X(32,nWidth);
				off2=changePix_Y(48,nHeight); 
				x=changePix_X(x,nWidth);
			}
			else
			{
			    y=399;
			    off=56;
			    bh=81;
			    off1=32;
			    off2=48;
			}
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+off*i,y,0);
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*off, y, null);
			}
// Draw Cai Shen
			if(((game.players[p].Mj[i].type == game.m_CaiShen.type)&&(game.players[p].Mj[i].value == game.m_CaiShen.value))
				)
			{
				// Places the mark in the tile's bottom-right corner, using mjwidth for the width
				// and bh for the height.
				g.drawBitmap(caiShenMark, x+i*off+mjwidth-caiShenMark.getWidth(), y+bh-caiShenMark.getHeight(), null);
			}
    	}
		
        // Melds are drawn from the left edge, along the bottom, by their own cursor.
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,changePix_Y(480,nHeight)-0-off2,0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),changePix_Y(480,nHeight)-0-off2,0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,changePix_Y(480,nHeight)-0-off2,0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),changePix_Y(480,nHeight)-0-off2-changePix_Y(10,nHeight),0);
 				x+=off1*3+changePix_X(10,nWidth);
       }
 // A win replaces the drawn-tile slot at the right edge with humj.
 if(game.players[p].bhu) { DrawMj(g,game.players[p].humj,changePix_X(800,nWidth)-off+0,y,0);}
	else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,changePix_X(800,nWidth)-off+0,y,0);
		   	 bh=game.players[p].CardNum;
		   	 // The drawn tile's enabled flag is stored at index CardNum, one past the last hand
		   	 // tile, so m_bEnabled needs at least CardNum+1 entries. bh is reused here as that
		   	 // index, so its tile-height value is gone after this point.
		   	 if(game.players[p].m_bEnabled[bh] == false)
				{
					g.drawBitmap(disabledMask, changePix_X(800,nWidth)-off+0,y, null);
				}
		  } 

	 }
	 public void DrawFlatPSH(Canvas g)  // layout for 960-wide screens
	 {
		 int x,y,p=0;
		 // Right-aligns the hand in a 960-wide band and leaves one tile slot plus 8 px for the
		 // drawn tile. For mjwidth 45 and 13 tiles, 960-585-45-8 gives 322. On a 1280 screen the
		 // centring adds 160, so x is 482. The hand then ends at 1067, 8 px before the drawn tile
		 // at 1075.
		 x=(960-mjwidth*game.players[p].CardNum-mjwidth-8);
		 x+=(engine.screenWidth-960)/2;
		y=nHeight-mjheight-0;
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+mjwidth*i,y,0);
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*mjwidth, y, null);
			}
    	}
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 			DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,nHeight-0-bottomTileImages[0].getHeight(),0);
 			DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight(),0);
 			DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,nHeight-0-bottomTileImages[0].getHeight(),0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight()-10,0);
 				x+=bottomTileImages[0].getWidth()*3+10;
       }
	   // A win tile and a drawn tile share the rightmost slot. Only one is shown, and a win takes
	   // priority.
	   if(game.players[p].bhu) { DrawMj(g,game.players[p].winTile,(engine.screenWidth-960)/2+(960-mjwidth),y,0);}
	   else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,(engine.screenWidth-960)/2+(960-mjwidth),y,0);
		   	 // This reads the drawn tile's flag from index CardNum, one past the hand.
		   	 if(game.players[p].m_bEnabled[game.players[p].CardNum] == false)
				{
					g.drawBitmap(disabledMask, (engine.screenWidth-960)/2+(960-mjwidth),y, null);
				}
		  } 
   }
	 public void DrawFlatPSM(Canvas g) // layout for 480-wide screens
	 {
		 int x,y,p=0;
		 // This is the same right-alignment in a 480-wide band shifted by nAllLeft, with a 10 px
		 // gap. For 4 tiles, 480-180-45-10 gives 245.
		 x=nAllLeft+(480-mjwidth*game.players[p].CardNum-mjwidth-5-5);
		y=nHeight-mjheight-0;
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+mjwidth*i,y,0);
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*mjwidth, y, null);
			}
    	}
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,nHeight-0-bottomTileImages[0].getHeight(),0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight()-10,0);
 				x+=bottomTileImages[0].getWidth()*3+10;
       }
	   if(game.players[p].bhu) { DrawMj(g,game.players[p].winTile,nAllLeft+(480-mjwidth),y,0);}
	   else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,nAllLeft+(480-mjwidth),y,0);
		   	 if(game.players[p].m_bEnabled[game.players[p].CardNum] == false)
				{
					g.drawBitmap(disabledMask, nAllLeft+(480-mjwidth),y, null);
				}
		  } 
   }
	 public void DrawFlatPSPad(Canvas g) // layout for 1280-wide screens
	 {
		 int x,y,p=0;
		 // This is the same right-alignment in a 1280-wide band, centred by half of the screen's
		 // extra width.
		 x=(1280-mjwidth*game.players[p].CardNum-mjwidth-8);
		 x+=(engine.screenWidth-1280)/2;
		y=nHeight-mjheight-0;
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+mjwidth*i,y,0);
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*mjwidth, y, null);
			}
    	}
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,nHeight-0-bottomTileImages[0].getHeight(),0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight()-10,0);
 				x+=bottomTileImages[0].getWidth()*3+10;
       }
	   if(game.players[p].bhu) { DrawMj(g,game.players[p].winTile,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);}
	   else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);
		   	 if(game.players[p].m_bEnabled[game.players[p].CardNum] == false)
				{
					g.drawBitmap(disabledMask,(engine.screenWidth-1280)/2+(1280-mjwidth),y, null);
				}
		  } 
   }
	 public void DrawFlatPW(Canvas g)
	 {
		  int x,y,off,off2,p=3;
			if(nWidth>=800)
			{
			   // Here off is the vertical step between tiles, and off2 is the space kept below the
			   // last face tile.
			   y=changePix_Y(75,nHeight); off=changePix_Y(23,nHeight);changePix_X(40,nWidth);
			   off2=changePix_Y(40,nHeight);x=changePix_X(80,nWidth);
			}
			else
			{
			    y=75;
			    off=23;
			    x=80;
			    off2=40;
			}
		 // Unlike the other seats, this one draws melds first. The hand continues below them.
		 for(int i=0;i<game.players[p].gMjNum;i++)
        {
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,y,3);
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x,y+off,3);
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x,y+off*2,3);
	 				if(game.players[p].gMj[i].count==4)
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[3],x,y-changePix_Y(10,nHeight)+off,3);
	 				y+=3*off+changePix_Y(5,nHeight);
        }
		if(game.displayMode==1)
		{
			for(int i=0;i<game.players[p].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[3], x, y+changePix_Y(18,nHeight)*i, null);
			}
			y+=(game.players[p].CardNum)*changePix_Y(18,nHeight)+changePix_Y(5,nHeight);
		}
		else 
		{
			y+=changePix_Y(5,nHeight);
			for(int i=0;i<game.players[p].CardNum;i++)
			{
				DrawCCMj(g,game.players[p].Mj[i],x,y+off*i,p);
			}
			// This advances to below the last face. The win tile or drawn-tile back is drawn there
			// next.
			y+=(game.players[p].CardNum-1)*off+off2;
		}
 		if(game.players[p].bhu) {DrawCCMj(g,game.players[p].winTile,x,y+changePix_Y(3,nHeight),p);}
 		else
 			if(game.players[p].bHand) { g.drawBitmap(backBitmaps[p], x, y, null);}
	 }
}
