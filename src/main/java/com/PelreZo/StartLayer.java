/*
 * Title screen. A new-game menu item opens SecondLayer, and another menu item opens the Disable
 * scene. The resume image and the sound toggle are plain sprites, so touches on them are tested by
 * hand against rectangles in commonTouchEnd. The resume image and its action depend on M.bP and
 * M.bPause. The sound toggle flips M.bSound and swaps its image.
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

public class StartLayer extends CCLayer {

	/**
	 * Design-space y positions, multiplied by M.fdy and M.fy when a button is placed.
	 */
	int M_MENU_NEW_POS=350;
	int M_MENU_RES_POS=250;
	int M_MENU_OPE_POS=230;
	int M_MENU_RCH_POS=130;
	
	/**
	 * Touch rectangle for the resume sprite. It is built once, because that sprite is never
	 * replaced.
	 */
	CGRect recResume;
	
	CCMenuItemImage menuItemNewGame;
	CCSprite menuItemResum;
	
	CCMenuItemImage menuItemI;
	
	CCMenu menu;
	
	CCSprite spBackground;
	
	CCSprite spMute;
	
	public StartLayer()
	{   
		isTouchEnabled_=true;
		
		spBackground=CCSprite.sprite("startbk.png");
		spBackground.setScaleX(M.fx); spBackground.setScaleY(M.fy);
		spBackground.setPosition(M.mySize.width/2,M.mySize.height/2);
		addChild(spBackground,-1);
		
		menuItemNewGame=CCMenuItemImage.item("newgame.png", "newgame.png",this,"onBtnNewGame");
		menuItemNewGame.setScaleX(M.fx); menuItemNewGame.setScaleY(M.fy);
	    menuItemNewGame.setPosition(M.mySize.width/2,M_MENU_NEW_POS*M.fdy*M.fy);
		
	    String strResume=new String();
	    // The enabled image is shown when M.bP or M.bPause is set, and the disabled one otherwise.
	    // With neither set, a tap on it plays only the click sound.
	    if (M.bP) {
			strResume="resume.png";
		}
	    else
	    {
	    	if (!M.bPause){
				strResume="resumedisabled.png";
			}
	    	if (M.bPause){
	    		strResume="resume.png";
	    	}
	    }
	    
	    menuItemResum=CCSprite.sprite(strResume);
		menuItemResum.setScaleX(M.fx); menuItemResum.setScaleY(M.fy);
	    menuItemResum.setPosition(M.mySize.width/2,M_MENU_RES_POS*M.fdy*M.fy);
	    addChild(menuItemResum,2);
	    
	    recResume=CGRect.make(menuItemResum.getPosition().x-(menuItemResum.getContentSize().width/2)*M.fx,menuItemResum.getPosition().y-(menuItemResum.getContentSize().height/2)*M.fy,menuItemResum.getContentSize().width*M.fx,menuItemResum.getContentSize().height*M.fy);
	      
	    if (M.bSound) {
			spMute=CCSprite.sprite("soundon.png");
		}
	    else{
	    	spMute=CCSprite.sprite("soundoff.png");
	    }
	    
	    spMute.setScaleX(M.fx); spMute.setScaleY(M.fy);
	    // Places the sound toggle near the bottom-right corner, inset by its size plus 50 design
	    // points.
	    spMute.setPosition(M.mySize.width-((spMute.getContentSize().width+50)*M.fdx)*M.fx,((spMute.getContentSize().height+50)*M.fdy)*M.fy);
	    addChild(spMute,1);	

	    
	    menuItemI=CCMenuItemImage.item("atari_mobile_button.png", "atari_mobile_button.png",this, "onItemI");
	    menuItemI.setScaleX(M.fx); menuItemI.setScaleY(M.fy);
	    // The offsets use spMute's content size, placing this item near the top-right corner.
	    menuItemI.setPosition(M.mySize.width-((spMute.getContentSize().width/2+50)*M.fdx),M.mySize.height-((spMute.getContentSize().height/2+50)*M.fdy));
		
		menu=CCMenu.menu(menuItemNewGame, menuItemI);
		menu.setPosition(0, 0);
		addChild(menu,1);
	}
	
	public void onBtnNewGame()
	{	
		// Shrinks the button as feedback just before the scene is replaced.
		menuItemNewGame.setScaleX(0.9f*M.fx); menuItemNewGame.setScaleY(0.9f*M.fy);
		if (M.bSound) {
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
		}
		
		CCScene s=CCScene.node();
		s.addChild(new SecondLayer());
		CCDirector.sharedDirector().replaceScene(s);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		CGPoint touchPoint=new CGPoint();
		
		CCDirector.sharedDirector().convertToGL(event.getX(0), event.getY(0), touchPoint);
		
		// Uses the rectangle built in the constructor to test whether the touch began on the
		// resume image.
		if (CGRect.containsPoint(recResume, touchPoint)) {
			// Press feedback. The scale is restored when the touch ends.
			menuItemResum.setScaleX(0.9f*M.fx); menuItemResum.setScaleY(0.9f*M.fy);
		}
		
		
		return super.ccTouchesBegan(event);
	}
	public boolean commonTouchEnd(CGPoint point)
	{
		
		// Rebuilt on every release because spMute is replaced each time sound is toggled.
		CGRect rectSound=CGRect.make(spMute.getPosition().x-(spMute.getContentSize().width/2)*M.fx,spMute.getPosition().y-(spMute.getContentSize().height/2)*M.fy,spMute.getContentSize().width*M.fx,spMute.getContentSize().height*M.fy);
		   
		   if (CGRect.containsPoint(rectSound, point)) {
				if (spMute!=null){
					removeChild(spMute, true);
					// The new image reflects the flipped flag. The sound checks in these screens
					// all read M.bSound.
					M.bSound=!M.bSound;
					if (M.bSound) {
						spMute=CCSprite.sprite("soundon.png");
					}
				    else{
				    	spMute=CCSprite.sprite("soundoff.png");
				    }
				    spMute.setScaleX(M.fx); spMute.setScaleY(M.fy);
				    spMute.setPosition(M.mySize.width-((spMute.getContentSize().width+50)*M.fdx)*M.fx,((spMute.getContentSize().height+50)*M.fdy)*M.fy);
				    addChild(spMute,1);	
				}
			}	
		   // Restores the resume image scale on every release, whether or not the touch began on
		   // it.
		   menuItemResum.setScaleX(1.0f*M.fx); menuItemResum.setScaleY(1.0f*M.fy);
		   if (CGRect.containsPoint(recResume, point)) {
		      
			    // Reads M.bSound after a possible toggle above.
			    if (M.bSound) {
			    	SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
				}
			    
			    // With M.bPause set, popScene returns to the scene pushed beneath this one. With
			    // M.bP set, a fresh PlayLayer replaces the scene. Both run if both flags are set.
			    if (M.bPause) {
					CCDirector.sharedDirector().popScene();
				}
			    
			   if (M.bP){
					CCScene s=CCScene.node();
					s.addChild(new PlayLayer());
					CCDirector.sharedDirector().replaceScene(s);
			   }
		}
		
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		CGPoint touchPoint=new CGPoint();
		
		CCDirector.sharedDirector().convertToGL(event.getX(0), event.getY(0), touchPoint);
		
		if (!commonTouchEnd(touchPoint)) {
			return false;
		}
				
		return super.ccTouchesEnded(event);
	}
	
	public void onOpen()
	{   
		if (M.bSound) {
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
		}
	}
	public void onArchive()
	{   
		if (M.bSound) {
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
		}
	}
	
	/**
	 * Plays the click sound, then replaces the whole scene with a new Disable layer.
	 */
	public void onItemI()
	{
		if (M.bSound) {
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
		}
		
		CCScene s=CCScene.node();
		s.addChild(new Disable());
		CCDirector.sharedDirector().replaceScene(s);
	}
}
