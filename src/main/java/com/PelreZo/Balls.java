/*
 * Wraps one ball sprite on a layer. The constructor places and scales it, adds a particle effect
 * for the blue shape, and sets its starting speed and angle. Each move call takes a new speed and
 * angle, steps the sprite in the direction set by ballState, and rebuilds the bounding rectangle
 * recSp. removeCache detaches what the constructor added.
 */
package com.PelreZo;

import com.PelreZo.M.BallState;
import com.PelreZo.M.GameState;
import com.PelreZo.M.ShapeType;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSun;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Balls {
	CCSprite spBall;
	float m_V;
	float alpha;
	boolean bmove;
	CCLayer pParent;
	GameState gameState;
	BallState ballState;
	CGRect recSp;
	CCParticleSystem particle;
	ShapeType m_shapeType;
	
	public Balls( CCLayer m_Parent, GameState state, CGPoint pos, float V, float m_alpha, ShapeType type )
	{
		pParent = m_Parent;
		gameState = state;
		m_shapeType = type;
		
		if( m_shapeType == ShapeType.ball_blue )
			spBall = CCSprite.sprite("ball01.png");
		else
			spBall = CCSprite.sprite("ball00.png");
		
		spBall.setScaleX( M.fx );
		spBall.setScaleY( M.fy );
		spBall.setPosition( pos );
		pParent.addChild( spBall, M.Z_PLAY_BALL );
		
		if( m_shapeType == ShapeType.ball_blue )
		{
			particle = CCParticleSun.node();
			pParent.addChild( particle, 10 );
			particle.setTexture( CCTextureCache.sharedTextureCache().addImage( "expgreen1.png" ) );
			particle.setPosition( spBall.getPosition() );
			particle.setScaleX( M.fx * 0.5f );
			particle.setScaleY( M.fy * 0.5f );
			particle.setSpeed( 0.001f );
		}
		
		// In state_init the ball is made motionless with zero speed and angle; any other state
		// uses V and m_alpha as given.
		if( state == GameState.state_init )
		{
			m_V = 0.0f;
			alpha = 0.0f;
			bmove = false;
		}
		else
		{
			m_V = V;
			alpha = m_alpha;
			bmove = true;
		}
		
		// Bounds of the scaled sprite, with the origin at its lower-left corner: a 32x32 image at
		// (100,100) with fx 2 and fy 1.5 gives origin (68,76) and size 64x48.
		recSp = CGRect.make( spBall.getPosition().x - spBall.getContentSize().width/2 * M.fx,
							 spBall.getPosition().y - spBall.getContentSize().height/2 * M.fy,
							 spBall.getContentSize().width * M.fx,
							 spBall.getContentSize().height * M.fy );
	}
	
	void move( float V, float m_alpha, GameState state )
	{
		gameState = state;
		
		m_V = V;
		alpha = m_alpha;
		// alpha is in radians, since it goes to Math.cos and Math.sin. ballState sets the signs:
		// ball_PP adds both parts, ball_PM adds to x and subtracts from y, ball_MP subtracts from
		// x and adds to y, and ball_MM subtracts both. With V 4, alpha 0 and fx 2, ball_PP moves x
		// by 8 and y by 0.
		if( ballState == BallState.ball_PP )
		{
			spBall.setPosition( spBall.getPosition().x + m_V * (float)Math.cos( alpha ) * M.fx,
					spBall.getPosition().y + m_V * (float)Math.sin( alpha ) * M.fy );
		}
		if( ballState == BallState.ball_PM )
		{
			spBall.setPosition( spBall.getPosition().x + m_V * (float)Math.cos( alpha ) * M.fx,
					spBall.getPosition().y - m_V * (float)Math.sin( alpha ) * M.fy );
		}
		if( ballState == BallState.ball_MP )
		{
			spBall.setPosition( spBall.getPosition().x - m_V * (float)Math.cos( alpha ) * M.fx,
					spBall.getPosition().y + m_V * (float)Math.sin( alpha ) * M.fy );
		}
		if( ballState == BallState.ball_MM )
		{
			spBall.setPosition( spBall.getPosition().x - m_V * (float)Math.cos( alpha ) * M.fx,
					spBall.getPosition().y - m_V * (float)Math.sin( alpha ) * M.fy );
		}
		recSp = CGRect.make( spBall.getPosition().x - spBall.getContentSize().width/2 * M.fx,
				spBall.getPosition().y - spBall.getContentSize().height/2 * M.fy,
				spBall.getContentSize().width * M.fx,
				spBall.getContentSize().height * M.fy );
		
		if( m_shapeType == ShapeType.ball_blue )
		{
			particle.setPosition( spBall.getPosition() );
		}
	}
	
	boolean isAble()
	{   
		return true;
	}
	
	void removeCache()
	{
		if( spBall != null )
		{
			if( m_shapeType == ShapeType.ball_blue )
				pParent.removeChild( particle, true );
			pParent.removeChild( spBall, true );
		}
	}
}
