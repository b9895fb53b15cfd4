package com.PelreZo;

import java.util.ArrayList;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.PelreZo.M.BallState;
import com.PelreZo.M.BoxType;
import com.PelreZo.M.ExplosionType;
import com.PelreZo.M.GameState;
import com.PelreZo.M.ScoreBoxType;
import com.PelreZo.M.ShapeType;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * The play screen: the puck, the balls and the boxes of level M.g_nLevel, and what falls from the
 * boxes. tick runs the game every frame.
 */
public class PlayLayer extends CCLayer {
	
	public static MediaPlayer mediaPlayer;
	
	GameState gameState;
	
	CCSprite spBackground;
	CCSprite spPuck;
	
	ArrayList<Balls> m_Balls = new ArrayList<Balls>();
	ArrayList<Boxs> m_Boxs = new ArrayList<Boxs>();
	ArrayList<Explosion> m_Explosions = new ArrayList<Explosion>();
	ArrayList<ScoreBox> m_ScoreBoxs = new ArrayList<ScoreBox>();
	ArrayList<ScoreAlert> m_ScoreAlerts = new ArrayList<ScoreAlert>();
	ArrayList<Launcher> m_Launchers = new ArrayList<Launcher>();
	
	/**
	 * Counts the boxes removed: every 4th drops a ScoreBox and every 6th a Launcher.
	 */
	int nBoxRemoved;
	
	CCLabel labScore;
	CCLabel labLevel;
	CCLabel labLive;
	
	CCMenuItemImage menuItemPause;
	CCMenu menu;
	
	public PlayLayer()
	{
		isTouchEnabled_=true;
		// The saved game, if any, is the one now played.
		M.bP=false;
		gameState=GameState.state_init;
		
		spBackground=CCSprite.sprite("playbk.png");
		spBackground.setScaleX(M.fx); spBackground.setScaleY(M.fy);
		spBackground.setPosition(M.mySize.width/2,M.mySize.height/2);
		addChild(spBackground,M.Z_PLAY_BACKGROUND);
		
		spPuck=CCSprite.sprite("puck.png");
		spPuck.setScaleX(M.fx); spPuck.setScaleY(M.fy);
		spPuck.setPosition(M.mySize.width/2,30*M.fy);
		addChild(spPuck,M.Z_PLAY_PUCK);
		
		// One row of 12 more every 5 levels; the columns are X_STEP_MULTI iPad units apart.
		for (int r=0;r<1+(M.g_nLevel-1)/5;r++)
		{
			for (int i=0;i<12;i++)
			{
				Boxs box=new Boxs();
				box.initBoxs(this,gameState,CGPoint.ccp((32+M.X_STEP_MULTI/2+M.X_STEP_MULTI*i)*M.fdx*M.fx,M.mySize.height-40*M.fy-20*r*M.fy),BoxType.values()[(r+M.g_nLevel-1)%BoxType.box_count.ordinal()]);
				m_Boxs.add(box);
			}
		}
		
		addBall();
		
		labScore=CCLabel.makeLabel("","Marker Felt",14.0f);
		labLevel=CCLabel.makeLabel("","Marker Felt",14.0f);
		labLive=CCLabel.makeLabel("","Marker Felt",14.0f);
		labScore.setPosition(60*M.fx,M.mySize.height-10*M.fy);
		labLevel.setPosition(200*M.fx,M.mySize.height-10*M.fy);
		labLive.setPosition(320*M.fx,M.mySize.height-10*M.fy);
		addChild(labScore,M.Z_SCORELAB);
		addChild(labLevel,M.Z_SCORELAB);
		addChild(labLive,M.Z_SCORELAB);
		
		menuItemPause=CCMenuItemImage.item("pause.png","pause.png",this,"onBtnPause");
		menuItemPause.setScaleX(M.fx); menuItemPause.setScaleY(M.fy);
		menuItemPause.setPosition(M.mySize.width-(menuItemPause.getContentSize().width/2)*M.fx,M.mySize.height-(menuItemPause.getContentSize().height/2)*M.fy);
		menu=CCMenu.menu(menuItemPause);
		menu.setPosition(0, 0);
		addChild(menu,1);
		
		playEffect(R.raw.newgame);
		
		// A stopped player can't start again, so one that isn't playing is made anew.
		if (M.bSound && (mediaPlayer==null || !mediaPlayer.isPlaying()))
		{
			if (mediaPlayer!=null) mediaPlayer.release();
			mediaPlayer=MediaPlayer.create(CCDirector.sharedDirector().getActivity(),R.raw.bgmusic3);
			if (mediaPlayer!=null)
			{
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			}
		}
		
		schedule("tick",0);
	}
	
	void playEffect(int resId)
	{
		if (M.bSound) {
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), resId);
		}
	}
	
	/**
	 * A white ball resting on the puck, waiting in state_init for the touch that launches it.
	 */
	void addBall()
	{
		gameState=GameState.state_init;
		Balls ball=new Balls(this,gameState,spPuck.getPosition(),0,0,ShapeType.ball_white);
		m_Balls.add(ball);
		putOnPuck(ball);
	}
	
	void putOnPuck(Balls ball)
	{
		ball.spBall.setPosition(spPuck.getPosition().x,spPuck.getPosition().y+(spPuck.getContentSize().height+ball.spBall.getContentSize().height)/2*M.fy);
	}
	
	/**
	 * The sprite's bounds as shown, its own scale included.
	 */
	CGRect rectOf(CCSprite sp)
	{
		return CGRect.make(sp.getPosition().x-sp.getContentSize().width/2*sp.getScaleX(),sp.getPosition().y-sp.getContentSize().height/2*sp.getScaleY(),sp.getContentSize().width*sp.getScaleX(),sp.getContentSize().height*sp.getScaleY());
	}
	
	/**
	 * Sets the signs of the ball's steps; BallState is ordered PP, MP, PM, MM.
	 */
	void turn(Balls ball, boolean bXPlus, boolean bYPlus)
	{
		ball.ballState=BallState.values()[(bXPlus?0:1)+(bYPlus?0:2)];
	}
	
	boolean isXPlus(Balls ball)
	{
		return ball.ballState.ordinal()%2==0;
	}
	
	boolean isYPlus(Balls ball)
	{
		return ball.ballState.ordinal()<2;
	}
	
	/**
	 * The puck follows the finger's x, kept on screen; a resting ball moves with it.
	 */
	void movePuck(MotionEvent event)
	{
		CGPoint touchPoint=new CGPoint();
		CCDirector.sharedDirector().convertToGL(event.getX(0), event.getY(0), touchPoint);
		float half=spPuck.getContentSize().width/2*M.fx;
		spPuck.setPosition(Math.max(half,Math.min(M.mySize.width-half,touchPoint.x)),spPuck.getPosition().y);
		if (gameState==GameState.state_init)
		{
			for (Balls ball : m_Balls) putOnPuck(ball);
		}
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		movePuck(event);
		return super.ccTouchesBegan(event);
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		movePuck(event);
		return super.ccTouchesMoved(event);
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		if (gameState==GameState.state_init)
		{
			gameState=GameState.state_medium;
			for (Balls ball : m_Balls)
			{
				turn(ball,true,true);
				ball.m_V=M.initBallV;
				ball.alpha=(float)Math.toRadians(60);
				ball.bmove=true;
			}
			playEffect(R.raw.fire);
		}
		return super.ccTouchesEnded(event);
	}
	
	public void onBtnPause()
	{
		M.bPause=true;
		CCScene s=CCScene.node();
		s.addChild(new StartLayer());
		CCDirector.sharedDirector().pushScene(s);
	}
	
	public void tick(float dt)
	{
		// The tick runs only while this game is the running scene, so it is no longer paused.
		M.bPause=false;
		
		labScore.setString("Score: "+M.g_nScore);
		labLevel.setString("Level: "+M.g_nLevel);
		labLive.setString("Lives: "+M.g_nLive);
		
		if (gameState==GameState.state_medium)
		{
			moveBalls();
			moveBoxs();
			moveFalling();
			
			if (m_Balls.isEmpty())
			{
				playEffect(R.raw.died);
				M.g_nLive--;
				if (M.g_nLive>0) addBall();
			}
			
			if (M.g_nLive<=0) gameState=GameState.state_end;
			else if (m_Boxs.isEmpty()) gameState=GameState.state_finish;
		}
		
		if (gameState==GameState.state_end)
		{
			unschedule("tick");
			CCScene s=CCScene.node();
			s.addChild(new StartLayer());
			CCDirector.sharedDirector().replaceScene(s);
		}
		
		if (gameState==GameState.state_finish)
		{
			unschedule("tick");
			playEffect(R.raw.wavecompleted);
			CCScene s=CCScene.node();
			// Level 45 is the last: the title follows it.
			if (M.g_nLevel==M.g_nLevelTrue.length)
			{
				playEffect(R.raw.wingame);
				s.addChild(new StartLayer());
			}
			else
			{
				M.g_nLevelTrue[M.g_nLevel]=1;
				M.g_nLevel++;
				BreakOut.saveScore();
				s.addChild(new ThirdLayer());
			}
			CCDirector.sharedDirector().replaceScene(s);
		}
	}
	
	/**
	 * Moves each ball and bounces it off the walls, the puck and the first box not yet hit that it
	 * meets. A ball below the screen is removed.
	 */
	void moveBalls()
	{
		CGRect recPuck=rectOf(spPuck);
		for (Balls ball : new ArrayList<Balls>(m_Balls))
		{
			ball.move(ball.m_V,ball.alpha,gameState);
			
			if (ball.recSp.origin.x<0) turn(ball,true,isYPlus(ball));
			if (ball.recSp.origin.x+ball.recSp.size.width>M.mySize.width) turn(ball,false,isYPlus(ball));
			if (ball.recSp.origin.y+ball.recSp.size.height>M.mySize.height) turn(ball,isXPlus(ball),false);
			
			if (!isYPlus(ball) && CGRect.intersects(ball.recSp,recPuck))
			{
				// 75 degrees at the puck's centre down to 30 at its ends.
				float d=Math.min(1,Math.abs(ball.spBall.getPosition().x-spPuck.getPosition().x)/(recPuck.size.width/2));
				ball.alpha=(float)Math.toRadians(75-45*d);
				turn(ball,ball.spBall.getPosition().x>=spPuck.getPosition().x,true);
			}
			
			for (Boxs box : m_Boxs)
			{
				if (!box.bHit && CGRect.intersects(ball.recSp,box.recSp))
				{
					if (CGRect.intersects(ball.recSp,box.recSpL)) turn(ball,false,isYPlus(ball));
					else if (CGRect.intersects(ball.recSp,box.recSpR)) turn(ball,true,isYPlus(ball));
					else if (CGRect.intersects(ball.recSp,box.recSpT)) turn(ball,isXPlus(ball),true);
					else if (CGRect.intersects(ball.recSp,box.recSpB)) turn(ball,isXPlus(ball),false);
					else turn(ball,isXPlus(ball),!isYPlus(ball));
					box.bHit=true;
					M.g_nScore+=10;
					playEffect(R.raw.brick2);
					break;
				}
			}
			
			if (ball.recSp.origin.y+ball.recSp.size.height<0)
			{
				ball.removeCache();
				m_Balls.remove(ball);
			}
		}
	}
	
	/**
	 * Hit boxes shrink; a spent one explodes and is removed, and may drop a ScoreBox or a Launcher.
	 */
	void moveBoxs()
	{
		for (Boxs box : new ArrayList<Boxs>(m_Boxs))
		{
			box.move();
			if (!box.isAble())
			{
				CGPoint pos=box.sp.getPosition();
				Explosion exp=new Explosion();
				exp.initExplosion(this,ExplosionType.exp_blue,pos);
				m_Explosions.add(exp);
				box.removeCache();
				m_Boxs.remove(box);
				
				nBoxRemoved++;
				if (nBoxRemoved%4==0)
				{
					ScoreBox scoreBox=new ScoreBox();
					scoreBox.initScoreBox(this,gameState,pos,ScoreBoxType.values()[(nBoxRemoved/4-1)%ScoreBoxType.sbox_count.ordinal()]);
					m_ScoreBoxs.add(scoreBox);
				}
				if (nBoxRemoved%6==0)
				{
					Launcher launcher=new Launcher();
					launcher.initLauncher(this,gameState,pos);
					m_Launchers.add(launcher);
				}
			}
		}
	}
	
	/**
	 * Explosions, falling score boxes, score labels and launchers, each removed when spent.
	 */
	void moveFalling()
	{
		CGRect recPuck=rectOf(spPuck);
		
		for (Explosion exp : new ArrayList<Explosion>(m_Explosions))
		{
			exp.drawExp();
			if (!exp.isAble())
			{
				exp.removeCache();
				m_Explosions.remove(exp);
			}
		}
		
		for (ScoreBox scoreBox : new ArrayList<ScoreBox>(m_ScoreBoxs))
		{
			scoreBox.move(gameState);
			boolean bCatch=CGRect.intersects(scoreBox.recSp,recPuck);
			if (bCatch && scoreBox.type==ScoreBoxType.scorebox_d)
			{
				if (m_Balls.size()<M.BALL_COUNT)
				{
					Balls ball=new Balls(this,gameState,CGPoint.ccp(spPuck.getPosition().x,spPuck.getPosition().y+spPuck.getContentSize().height*M.fy),M.initBallV,(float)Math.toRadians(60),ShapeType.ball_blue);
					turn(ball,true,true);
					m_Balls.add(ball);
					playEffect(R.raw.upmagic);
				}
			}
			else if (bCatch)
			{
				ScoreAlert alert=new ScoreAlert();
				alert.initScoreAlert(this,scoreBox.sp.getPosition(),scoreBox.type);
				m_ScoreAlerts.add(alert);
				M.g_nScore+=scoreBox.type==ScoreBoxType.scorebox_a?50:100;
			}
			if (bCatch || !scoreBox.isAble())
			{
				scoreBox.removeCache();
				m_ScoreBoxs.remove(scoreBox);
			}
		}
		
		for (ScoreAlert alert : new ArrayList<ScoreAlert>(m_ScoreAlerts))
		{
			alert.move();
			if (!alert.isAble())
			{
				alert.removeCache();
				m_ScoreAlerts.remove(alert);
			}
		}
		
		for (Launcher launcher : new ArrayList<Launcher>(m_Launchers))
		{
			launcher.move();
			if (CGRect.intersects(rectOf(launcher.sp),recPuck))
			{
				Explosion exp=new Explosion();
				exp.initExplosion(this,ExplosionType.exp_green,launcher.sp.getPosition());
				m_Explosions.add(exp);
				M.g_nLive--;
				launcher.removeCache();
				m_Launchers.remove(launcher);
			}
			else if (!launcher.isAble())
			{
				launcher.removeCache();
				m_Launchers.remove(launcher);
			}
		}
	}
}
