/*
 * Shows a red "+50" or "+100" label for scorebox types a and b, plays the upshield sound when
 * M.bSound is on, then floats the label upward one step per move call. The caller runs
 * initScoreAlert once and then calls move and isAble each tick. Once isAble turns false it calls
 * removeCache to take the label off pParent.
 */
package com.PelreZo;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class ScoreAlert {
	CCLayer pParent;
	
	CCLabel lab;
	int nTime;
	/**
	 * Rise per move call, in design points scaled by M.fy. With M.fy at 1.5, each move lifts the
	 * label 4.5 points.
	 */
	public int M_SCOREALERT_STEP=3;
	
	M.ScoreBoxType type;
	public void initScoreAlert(CCLayer m_Parent, CGPoint pos, M.ScoreBoxType m_type)
	{
		pParent=m_Parent;
		type=m_type;
		
		if (type==M.ScoreBoxType.scorebox_a) {
			lab=CCLabel.makeLabel("+50", "Marker Felt",12.0f);
			
			if (M.bSound){
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.upshield);
			}
		}
		else if (type==M.ScoreBoxType.scorebox_b) {
			lab=CCLabel.makeLabel("+100", "Marker Felt",12.0f);
			
			if (M.bSound){
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.upshield);
			}
		}	
		
		// Only the a and b types have a label; move and removeCache skip a null one.
		if (lab!=null) {
			lab.setScaleX(M.fx); lab.setScaleY(M.fy);
			lab.setPosition(pos);
			lab.setColor(ccColor3B.ccRED);
			pParent.addChild(lab,M.Z_SCORELAB);
		}
		
		// nTime counts move calls. It is the only input to isAble, so the alert's lifetime is set
		// by call count, not by distance travelled.
		nTime=0;
	}
	public void move()
	{
		if (lab!=null) {
			lab.setPosition(lab.getPosition().x,lab.getPosition().y+M_SCOREALERT_STEP*M.fy);
		}
			
		nTime++;
	}
	boolean isAble()
	{
	   // nTime starts at 0 and move adds 1, so this stays true through 15 move calls and turns
	   // false after the 16th.
	   if (nTime<=15) return true;
	   else return false;
	}
	void removeCache()
	{
		if (lab!=null){
			pParent.removeChild(lab, true);
			// Runs after the label is removed, so the label's texture can be freed as unused.
			CCTextureCache.sharedTextureCache().removeUnusedTextures();
		}
	}
}
