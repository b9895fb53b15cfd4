/*
 * Level-select screen. A background stretched three times vertically carries 45 level buttons in a
 * 5-column grid, and each button has a lock sprite that is hidden where M.g_nLevelTrue is 1. A
 * touch-begin records the y and enlarges an unlocked button under the finger, and any change in y
 * scrolls the background and lays out the grid again. A release that was not a drag, on an
 * unlocked button, resets the game values in M and opens ThirdLayer. The back button returns to
 * StartLayer.
 */
package com.PelreZo;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class SecondLayer extends CCLayer{
	
	int M_LEVELSCOUNT=45;
	
	CCMenu menu;
	
	CCMenuItemImage spBack;
	
	/**
	 * Parallel arrays indexed by level number minus 1. recLevel holds the touch rectangle for each
	 * button and is rebuilt on every layout.
	 */
	CCSprite []spLock = new CCSprite[M_LEVELSCOUNT];
	CCSprite []spPlay = new CCSprite[M_LEVELSCOUNT];
	CGRect []recLevel=new CGRect[M_LEVELSCOUNT];
	
	CCSprite spBackground;
	
	String strBtnFileName = "btn%d.png";
	int nBtnFile=M_LEVELSCOUNT;
	
	boolean bPark1_1;
	
	boolean bTouchMove;
	
	/**
	 * Finger y at the last touch event. Each move scrolls by its difference from the current y.
	 */
	float	m_prevY;
	
	public SecondLayer()
	{   
		isTouchEnabled_=true;
		
		spBackground= CCSprite.sprite("bk.png");
		// Scaled by M.fy*3 vertically so the grid can scroll. The y position uses only M.fy, not
		// the tripled scale.
		spBackground.setScaleX(M.fx); spBackground.setScaleY(M.fy*3);
		spBackground.setPosition(M.mySize.width/2,(spBackground.getContentSize().height/2)*M.fy);
		addChild(spBackground,-1);
		
		bPark1_1=false;
		// Must follow the background setup, because the button positions are derived from
		// spBackground's position and scale.
		LoadMenuItem();
		
		bTouchMove=false;
		
		spBack = CCMenuItemImage.item("back2.png", "back2.png",this, "onBtnSpBack");
		spBack.setScaleX(M.fx); spBack.setScaleY(M.fy);
		// Places the back button near the top-right corner, inset by its own size plus 10 design
		// points.
		spBack.setPosition(M.mySize.width-((spBack.getContentSize().width+10)*M.fdx)*M.fx,M.mySize.height-((spBack.getContentSize().height+10)*M.fy)*M.fdy);
		
		menu=CCMenu.menu(spBack);
		menu.setPosition(0, 0);
		addChild(menu,1);

	}
	void LoadMenuItem()
	{   
		for (int i=0;i<M_LEVELSCOUNT;i++)
		{   
			   // Clearing any earlier sprites lets this run again without leaving duplicates on
			   // the layer.
			   if (spPlay[i]!=null) { removeChild(spPlay[i], true); spPlay[i]=null; }
			   if (spLock[i]!=null) {removeChild(spLock[i], true); spLock[i]=null;}

			   spPlay[i]=CCSprite.sprite(String.format(strBtnFileName,i+1));
			   // Two lines below, button i goes in column i%5 at x = background left edge +
			   // (i%5+1) sixths of the screen width. Its row i/5 sits down from the background top
			   // by one tenth of the scaled background height, minus 80*fdy*fy. For i=7 that is
			   // the third column, second row.
			   spPlay[i].setScaleX(M.fx); spPlay[i].setScaleY(M.fy);
			   // buttons laid out in a grid of 5 columns over the scrolling background
			   spPlay[i].setPosition(spBackground.getPosition().x-(spBackground.getContentSize().width/2)*M.fx+(M.mySize.width/6)*(i%5+1), (spBackground.getPosition().y+(spBackground.getContentSize().height/2)*spBackground.getScaleY())-((spBackground.getContentSize().height/10)*(i/5)*spBackground.getScaleY())-80*M.fdy*M.fy);
			   addChild(spPlay[i],1);
			   
			   // Touch rectangle: bottom-left corner and size of the scaled button.
			   recLevel[i]=CGRect.make(spPlay[i].getPosition().x-(spPlay[i].getContentSize().width/2)*M.fx,spPlay[i].getPosition().y-(spPlay[i].getContentSize().height/2)*M.fy,spPlay[i].getContentSize().width*M.fx,spPlay[i].getContentSize().height*M.fy);
			   
			   spLock[i]=CCSprite.sprite("lock.png");
			   spLock[i].setScaleX(M.fx); spLock[i].setScaleY(M.fy);
			   spLock[i].setPosition(spPlay[i].getPosition().x, spPlay[i].getPosition().y-80*M.fdy*M.fy);
			   addChild(spLock[i],1);
			   
			   spLock[i].setVisible(true);
			   // Lock visibility is the unlock flag the touch handlers read. An invisible lock
			   // means the level can be played.
			   if 	(M.g_nLevelTrue[i]==1)spLock[i].setVisible(false);
			   
			   
		}			
	}
	public void onBtnSpBack()
	{
		if (M.bSound){
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
		}
		
		CCScene s=CCScene.node();
		s.addChild(new StartLayer());
		CCDirector.sharedDirector().replaceScene(s);
	}
	
	void View()
	{
	}
	
	boolean commonTouchBegan(CGPoint touchPoint)
	{
		// Starts a new gesture. bTouchMove is cleared, so the release counts as a tap unless a
		// move changes y first.
		m_prevY=touchPoint.y;
		bTouchMove=false;
		 for (int i=0;i<M_LEVELSCOUNT;i++)
		 {
			if (CGRect.containsPoint(recLevel[i], touchPoint)) {
				 if (!spLock[i].getVisible()){
					// An unlocked button pressed here grows to 1.2 times its size until the touch ends.
					spPlay[i].setScaleX(1.2f*M.fx); spPlay[i].setScaleY(M.fy*1.2f);
				 }
		    }			
		}
		
		return true;
	}
	boolean commonTouchMove(CGPoint touchPoint)
	{   
		// A move with an unchanged y neither scrolls nor marks the gesture as a drag.
		if (m_prevY!=touchPoint.y)
		{   
			  // The background follows the finger. Going from y 300 to 320 gives dist -20, which
			  // raises the background by 20.
			  float dist=m_prevY-touchPoint.y;
			  spBackground.setPosition(spBackground.getPosition().x, spBackground.getPosition().y-dist);
			  // Clamps the background y between -250 and 1000 (times fdy*fy). The clamp also
			  // re-centres x.
			  if (spBackground.getPosition().y>1000*M.fdy*M.fy) spBackground.setPosition(M.mySize.width/2, 1000*M.fdy*M.fy);
			  if (spBackground.getPosition().y<-250*M.fdy*M.fy) spBackground.setPosition(M.mySize.width/2,-250*M.fdy*M.fy);
			  
			  // Applies the same layout as LoadMenuItem against the scrolled background, so
			  // buttons, locks and touch rectangles move together.
			  for (int i=0;i<M_LEVELSCOUNT;i++)
			  {
				   spPlay[i].setPosition(spBackground.getPosition().x-(spBackground.getContentSize().width/2)*M.fx+(M.mySize.width/6)*(i%5+1), (spBackground.getPosition().y+(spBackground.getContentSize().height/2)*spBackground.getScaleY())-((spBackground.getContentSize().height/10)*(i/5)*spBackground.getScaleY())-80*M.fdy*M.fy);
				   spLock[i].setPosition(spPlay[i].getPosition().x, spPlay[i].getPosition().y-80*M.fdy*M.fy);
				   spLock[i].setVisible(true);
				   
				   if 	(M.g_nLevelTrue[i]==1)spLock[i].setVisible(false);
				   recLevel[i]=CGRect.make(spPlay[i].getPosition().x-(spPlay[i].getContentSize().width/2)*M.fx,spPlay[i].getPosition().y-(spPlay[i].getContentSize().height/2)*M.fy,spPlay[i].getContentSize().width*M.fx,spPlay[i].getContentSize().height*M.fy);
			  }
			m_prevY=touchPoint.y;
		   // Any change in y, even by one point, marks a drag and cancels the tap on release.
		   bTouchMove=true;
		   return true;
		}
		else return false;
	}
	boolean commonTouchEnd(CGPoint touchPoint)
	{	
		 m_prevY=0;
		 for (int i=0;i<M_LEVELSCOUNT;i++)
		 {
			// Every button returns to normal scale, including any enlarged in commonTouchBegan.
			spPlay[i].setScaleX(1.0f*M.fx); spPlay[i].setScaleY(M.fy*1.0f);
			// A release that ends a drag starts no level.
			if (!bTouchMove && CGRect.containsPoint(recLevel[i], touchPoint)) {
				 if (!spLock[i].getVisible()){
					 if (M.bSound) SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
		  
					 // Levels are 1-based. Park, lives (3) and score are reset before the new
					 // scene is built.
					 M.g_nLevel=i+1;
					 M.g_nPark=0;
					 M.g_nLive=3;
					 M.g_nScore=0;
					 View();
					 
					 CCScene s=CCScene.node();
					 s.addChild(new ThirdLayer());
					 CCDirector.sharedDirector().replaceScene(s);
				 }
		    }			
		}
		
		return true;
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{   
		// Only the first pointer is read. Its view coordinates are converted to GL coordinates,
		// with y measured upward.
		CGPoint touchPoint=new CGPoint();
		
		CCDirector.sharedDirector().convertToGL(event.getX(0), event.getY(0), touchPoint);
		commonTouchBegan(touchPoint);

		return super.ccTouchesBegan(event);
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{    
		CGPoint touchPoint=new CGPoint();
		
		CCDirector.sharedDirector().convertToGL(event.getX(0), event.getY(0), touchPoint);
		
		commonTouchMove(touchPoint);

		
		return super.ccTouchesMoved(event);
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		
		
		CGPoint touchPoint=new CGPoint();
		
		CCDirector.sharedDirector().convertToGL(event.getX(0), event.getY(0), touchPoint);
		
		commonTouchEnd(touchPoint);

		
		return super.ccTouchesEnded(event);
	}
}
