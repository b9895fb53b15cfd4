/*
 * Shows a full-width background, and any touch release anywhere on it replaces the scene with a
 * new PlayLayer. The touch point is converted but never tested.
 */
package com.PelreZo;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class ThirdLayer extends CCLayer {
	CCSprite spBackground;
	
	public ThirdLayer()
	{
		isTouchEnabled_=true;
		spBackground=CCSprite.sprite("thirdbk.png");
		spBackground.setScaleX(M.fx); spBackground.setScaleY(M.fy);
		// Sets the background's bottom edge at y 0.
		spBackground.setPosition(M.mySize.width/2,(spBackground.getContentSize().height/2)*M.fy);
		addChild(spBackground,-1);
	}
	
	boolean commonTouchEnd(CGPoint touchPoint)
	{
		CCScene s=CCScene.node();
		// PlayLayer is added at z-order -1 in the new scene.
		s.addChild(new PlayLayer(),-1);
		CCDirector.sharedDirector().replaceScene(s);
		
		return true;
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
