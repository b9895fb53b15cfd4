/*
 * Shows a falling, animated score box sprite whose frame images come from a file pattern chosen by
 * the type's ordinal. initScoreBox places frame 0 on pParent. move swaps frames and steps the
 * sprite down, and recSp keeps a screen-space rectangle of the current sprite. isAble turns false
 * once the sprite falls below 20*M.fy, and removeCache detaches it.
 */
package com.PelreZo;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class ScoreBox {
	CCLayer pParent;
	
	CCSprite sp;
	CGRect recSp;
	int nTime;
	int nSpIndex;
	
	int M_SPV=10;
	
	/**
	 * Both arrays are indexed by M.ScoreBoxType.ordinal(), so their order must match the enum. A
	 * type with 3 frames cycles its index 0,1,2,0.
	 */
	String []g_ScorBoxFileName={"screenbox%d.png","screenb%d.png","screend%d.png"};
	int []g_nScorBoxFile={4,4,3};
	M.ScoreBoxType type;
	
	public void initScoreBox(CCLayer m_Parent, M.GameState state, CGPoint pos, M.ScoreBoxType m_type)
	{
		pParent=m_Parent;
		type=m_type;
		
		sp=CCSprite.sprite(String.format(g_ScorBoxFileName[type.ordinal()],0));
		sp.setScaleX(M.fx); sp.setScaleY(M.fy);
		sp.setPosition(pos);
		pParent.addChild(sp,M.Z_SCOREBOX);
		
		nTime=0;
		
		nSpIndex=0;
		
		// Bottom-left origin and scaled size. For a 40-wide sprite at x=100 with M.fx 1.5, the
		// rectangle starts at x=70 and is 60 wide.
		recSp=CGRect.make(sp.getPosition().x-(sp.getContentSize().width/2)*M.fx,sp.getPosition().y-(sp.getContentSize().height/2)*M.fy,sp.getContentSize().width*M.fx,sp.getContentSize().height*M.fy);
	}
	public void move(M.GameState state)
	{
		// rt is applied only when the frame is swapped below. The box therefore drops M_SPV*M.fy
		// once every four calls, on the calls where nTime is 1, 5, 9 and so on.
		CGPoint rt=CGPoint.ccp(sp.getPosition().x, sp.getPosition().y - M_SPV*M.fy);
		
		if  (nTime%4==1){
			nSpIndex++;

			// Wraps the frame index back to 0 after the last file for this type.
			if (nSpIndex==g_nScorBoxFile[type.ordinal()]) {
				nSpIndex=0;
			}
		
			// The sprite is replaced rather than retextured, so recSp must be rebuilt afterwards
			// from the new sprite.
			pParent.removeChild(sp,true); sp=null;

			sp=CCSprite.sprite(String.format(g_ScorBoxFileName[type.ordinal()],nSpIndex));
			sp.setScaleX(M.fx); sp.setScaleY(M.fy);
			sp.setPosition(rt);
			pParent.addChild(sp,M.Z_SCOREBOX);

			recSp=CGRect.make(sp.getPosition().x-(sp.getContentSize().width/2)*M.fx,sp.getPosition().y-(sp.getContentSize().height/2)*M.fy,sp.getContentSize().width*M.fx,sp.getContentSize().height*M.fy);
		}
		nTime++;
	}
	
	boolean isAble()
	{
		if (sp==null) return true;
		else
		{
		    // A sprite that has fallen below 20*M.fy is reported as finished. A null sprite still
		    // counts as active.
		    if (sp.getPosition().y<20*M.fy) return false;
		    else return true;
		}
	}
	void removeCache()
	{
		if (sp!=null)
			pParent.removeChild(sp,true);
	}
}
