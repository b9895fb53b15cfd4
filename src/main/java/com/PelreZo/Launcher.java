/*
 * Drops a launcher sprite from a given point and plays the missile sound on creation when sound is
 * on. Each move lowers it by 5 units times fy.
 */
package com.PelreZo;

import com.PelreZo.M.GameState;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;

public class Launcher {
	CCSprite sp;
	CCLayer pParent;
	float rV;
	
	void initLauncher( CCLayer m_Parent, GameState state, CGPoint pos )
	{
		pParent = m_Parent;
		
		sp = CCSprite.sprite( "launcher.png" );
		sp.setScaleX( M.fx * 1.5f );
		sp.setScaleY( M.fy * 2.0f );
		sp.setPosition( pos );
		pParent.addChild( sp, M.Z_LAUNCHER );
		rV = 5;
		if( M.bSound == true )
			SoundEngine.sharedEngine().playEffect( CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.missile);
	}
	
	void move()
	{
		if( sp != null )
		sp.setPosition( sp.getPosition().x, sp.getPosition().y - rV * M.fy );
	}
	
	boolean isAble()
	{
		if( sp != null )
		if( sp.getPosition().y < 50 * M.fy )
			return false;
		return true;
	}
	
	void removeCache()
	{
		if( sp != null )
		{
			pParent.removeChild( sp, true );
		}
	}
	
}
