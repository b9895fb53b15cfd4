/*
 * Shows a full-screen background with four menu buttons. Three of them set exactly one of the
 * shared flags bOpen, bCenter and bDisable and clear the other two. The fourth is shown only while
 * bOpen is set and leaves the flags alone. Each then swaps in a new StartLayer scene.
 */
package com.PelreZo;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;

public class Disable extends CCLayer {
	
	CCSprite spBk;
	
	CCMenuItemImage open;
	CCMenuItemImage newopen;
	CCMenuItemImage center;
	CCMenuItemImage disable;
	CCMenu menu;

	public Disable()
	{
		this.setIsTouchEnabled( true );
		
		spBk = CCSprite.sprite( "bk_disable.png" );
		spBk.setScaleX( M.fx );
		spBk.setScaleY( M.fy );
		spBk.setPosition( M.mySize.width/2, M.mySize.height/2 );
		// z -1 keeps the background under the menu, which sits at z 1.
		this.addChild( spBk, -1 );
		
		this.open = CCMenuItemImage.item( "use_of_button.png", "use_of_button.png", this, "onBtnOpen" );
		open.setScaleX( M.fx * 0.7f );
		open.setScaleY( M.fy );
		// x is content width/2 + 100 iPad units from the left, times fdx and fx; a 200-wide image
		// centres at 200*fdx*fx.
		open.setPosition( ( open.getContentSize().width/2 + 100 ) * M.fdx * M.fx,
				          400 * M.fdy * M.fy );
		this.newopen = CCMenuItemImage.item( "of_menu_button.png", "of_menu_button.png", this, "onBtnNewOpen" );
		newopen.setScaleX( M.fx * 0.7f );
		newopen.setScaleY( M.fy );
		newopen.setPosition( ( newopen.getContentSize().width/2 + 100 ) * M.fdx * M.fx,
   		          300 * M.fdy * M.fy );
		newopen.setVisible( M.bOpen );
		this.center = CCMenuItemImage.item( "use_gc_Button.png", "use_gc_Button.png", this, "onBtnCenter" );
		center.setScaleX( M.fx * 0.7f );
		center.setScaleY( M.fy );
		// Mirrors the open button from the right edge of a 1024-wide layout. A 200-wide image
		// gives 1024-100-100 = 824, which with fdx 0.46875 is 386.25*fx; y 400 times fdy 0.4167 is
		// 166.7*fy.
		center.setPosition( ( 1024 - center.getContentSize().width/2 - 100 ) * M.fdx * M.fx,
   		          400 * M.fdy * M.fy );
		this.disable = CCMenuItemImage.item( "disable_Button.png", "disable_Button.png", this, "onBtnDisable" );
		disable.setScaleX( M.fx );
		disable.setScaleY( M.fy );
		disable.setPosition( M.mySize.width/2, M.fy * 100 );
		menu = CCMenu.menu( open, newopen, center, disable );
		// With the menu at zero, each item's own position counts in layer coordinates.
		menu.setPosition(0, 0);
		this.addChild( menu, 1 );
		
	}
	
	public void onBtnOpen()
	{
		M.bOpen = true;
		M.bCenter = false;
		M.bDisable = false;
		newopen.setVisible( true );
		CCScene scene = CCScene.node();
		scene.addChild( new StartLayer(), -1 );
		CCDirector.sharedDirector().replaceScene( scene );
		// System.gc only asks the VM to collect; the collection need not run at once.
		System.gc();
	}
	
	public void onBtnNewOpen() 
	{
		// The scene is replaced only while this button is visible, that is, after bOpen was set.
		if( newopen.getVisible() == true )
		{
			CCScene scene = CCScene.node();
			scene.addChild( new StartLayer(), -1 );
			CCDirector.sharedDirector().replaceScene( scene );
			System.gc();
		}
	}
	
	public void onBtnCenter() {
		M.bOpen = false;
		M.bCenter = true;
		M.bDisable = false;
		CCScene scene = CCScene.node();
		scene.addChild( new StartLayer(), -1 );
		CCDirector.sharedDirector().replaceScene( scene );
    }
    
    public void onBtnDisable() {
		M.bOpen = false;
		M.bCenter = false;
		M.bDisable = true;
		CCScene scene = CCScene.node();
		scene.addChild( new StartLayer(), -1 );
		CCDirector.sharedDirector().replaceScene( scene );
    }
	
}
