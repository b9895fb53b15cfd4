/*
 * Places one box sprite, chosen by the box type, and precomputes five hit rectangles around it:
 * the whole bounds plus left, right, top and bottom bands. Once bHit is set, each move call
 * shrinks the sprite. isAble reports false when the sprite has shrunk below half its starting
 * scale, so the owner can call removeCache.
 */
package com.PelreZo;

import com.PelreZo.M.BoxType;
import com.PelreZo.M.GameState;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Boxs {
	CCSprite sp;
	BoxType type;
	CCLayer pParent;
	
	CGRect recSp;
	CGRect recSpL;
	CGRect recSpR;
	CGRect recSpT;
	CGRect recSpB;
	boolean bHit;
	int nTime;
	
	String[] strBoxFile = {
			"01.png",
			"02.png",
			"03.png",
			"04.png",
			"05.png",
			"06.png",
			"07.png",
			"08.png",
			"09.png",
			"10.png",
			"11.png",
			"12.png"
	};

	void initBoxs( CCLayer m_Parent, GameState state, CGPoint pos, BoxType m_type )
	{
		pParent = m_Parent;
		type = m_type;
		
		// The type's ordinal indexes strBoxFile, so only box_a to box_l have an image.
		sp = CCSprite.sprite( strBoxFile[type.ordinal()] );
		sp.setScaleX( M.fx );
		sp.setScaleY( M.fy );
		sp.setPosition( pos );
		pParent.addChild( sp, M.Z_BOX );
		
		nTime = 0;
		bHit = false;
		
		recSp = CGRect.make( sp.getPosition().x - sp.getContentSize().width/2 * M.fx,
							 sp.getPosition().y - sp.getContentSize().height/2 * M.fy,
							 sp.getContentSize().width * M.fx,
							 sp.getContentSize().height * M.fy );
		// For a 40x20 image at (100,100) with fx and fy 1, the rectangles are: whole
		// (80,90,40,20), left (80,95,10,10), right (110,95,10,10), top (90,100,20,10), bottom
		// (90,90,20,10).
		recSpL = CGRect.make( sp.getPosition().x - sp.getContentSize().width/2 * M.fx,
				              sp.getPosition().y - sp.getContentSize().height/4 * M.fy,
				              sp.getContentSize().width/4 * M.fx,
				              sp.getContentSize().height/2 * M.fy );
		recSpR = CGRect.make( sp.getPosition().x + sp.getContentSize().width/4 * M.fx,
				              sp.getPosition().y - sp.getContentSize().height/4 * M.fy,
				              sp.getContentSize().width/4 * M.fx,
				              sp.getContentSize().height/2 * M.fy );
		recSpT = CGRect.make( sp.getPosition().x - sp.getContentSize().width/4 * M.fx,
	              sp.getPosition().y,
	              sp.getContentSize().width/2 * M.fx,
	              sp.getContentSize().height/2 * M.fy );
		recSpB = CGRect.make( sp.getPosition().x - sp.getContentSize().width/4 * M.fx,
	              sp.getPosition().y - sp.getContentSize().height/2 * M.fy,
	              sp.getContentSize().width/2 * M.fx,
	              sp.getContentSize().height/2 * M.fy );	
		
	}
	
	void move()
	{
		// Each call drops the scale by 0.3 of the base: fx, then 0.7fx, then 0.4fx, at which point
		// isAble turns false.
		if( bHit == true )
		{
			sp.setScaleX( sp.getScaleX() - M.fx * 0.3f );
			sp.setScaleY( sp.getScaleY() - M.fy * 0.3f );
		}
	}
	
	boolean isAble()
	{
		if( sp.getScaleX() < 0.5f * M.fx )
			return false;
		return true;
	}
	
	void removeCache()
	{
		if( sp != null )
		{
			pParent.removeChild( sp, true);
		}
	}

}
