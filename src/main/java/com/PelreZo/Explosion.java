/*
 * Plays a short frame animation at a point. initExplosion shows frame 1 and plays the explosion
 * sound when sound is on. Each drawExp call swaps the sprite for the next frame until the type's
 * frames run out, then flags the explosion dead.
 */
package com.PelreZo;

import com.PelreZo.M.ExplosionType;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;

public class Explosion
{
	CCLayer m_Parent;
	ExplosionType type;
	CCSprite sp;
	int nCycle;
	boolean bDie;
	
	String[] g_ExpFileName = {
			"expblue%d.png",
			"expgreen%d.png"
	};
	
	int[] g_nExpFile = { 4, 4 };
	
	public void initExplosion( CCLayer pParent, ExplosionType typeParam, CGPoint ptPos )
	{
		type = typeParam;
		m_Parent = pParent;
		sp = CCSprite.sprite( String.format( g_ExpFileName[type.ordinal()], 1 ) );
		sp.setScale( M.fx );
		sp.setPosition( ptPos );
		m_Parent.addChild( sp, M.Z_EXPLOSION );
		nCycle = 0;
		bDie = false;
		if( M.bSound == true )
			SoundEngine.sharedEngine().playEffect( CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
	}
	
	void drawExp()
	{
		
		if( sp != null )
		{
			CGPoint rt = CGPoint.ccp( sp.getPosition().x, sp.getPosition().y );
			
			m_Parent.removeChild( sp, true);
			sp = null;
		
			// a new frame every third cycle
			if( nCycle/3 < g_nExpFile[type.ordinal()] )
			{
				sp = CCSprite.sprite( String.format( g_ExpFileName[type.ordinal()], nCycle/3 + 1 ) );
				sp.setScale( M.fx );
				sp.setPosition( rt );
				m_Parent.addChild( sp, M.Z_EXPLOSION );
			}
			else
			{
				bDie= true;
				m_Parent.removeChild( sp, true);
			}
		}
		nCycle ++;
	}
	
	boolean isAble()
	{
		// Reports the death only once, because bDie is cleared here, so the owner must drop the
		// object on this first false.
		if( bDie == true )
		{
			bDie = false;
			return false;
		}
		return true;
	}
	
	void removeCache()
	{
		if( sp != null )
		{
			m_Parent.removeChild( sp, true);
		}
	}
	
}
