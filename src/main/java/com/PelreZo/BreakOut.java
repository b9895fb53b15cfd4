/*
 * Hosts the game in an Android activity. onCreate sets up a full-screen GL view and works out
 * scale factors from the screen size. onStart hands that view to the cocos2d director, sets the
 * shared game values, loads saved progress over them, preloads sound effects and runs the start
 * scene. Pause, resume and destroy stop the background music when sound is on and clear cached
 * textures and running actions. saveScore and loadScore keep level, score, lives and unlocks in
 * shared preferences named score.
 */
package com.PelreZo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class BreakOut extends Activity {
	
    private CCGLSurfaceView mGLSurfaceView;
    private boolean bStarted;
    
   
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				              WindowManager.LayoutParams.FLAG_FULLSCREEN );
		mGLSurfaceView = new CCGLSurfaceView( this );
		setContentView(mGLSurfaceView);
		
		getScaledCoordinate();
	}
	
	/**
	 * Fills the shared scale factors in M. fx and fy stretch a 480x320 layout to the screen, so an
	 * 800x480 screen gives fx 1.667 and fy 1.5; fdx and fdy are fixed ratios that do not depend on
	 * the screen.
	 */
	private void getScaledCoordinate() {
		
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        M.mySize = CGSize.make(displayMetrics.widthPixels, displayMetrics.heightPixels);
        
        M.fx = M.mySize.width/480;
        M.fy = M.mySize.height/320;
        
        M.fdx = 300.0f/640;
        M.fdy = 250.0f/600;
    }

	@Override
	public void onStart()
	{
		super.onStart();
		CCDirector.sharedDirector().attachInView( mGLSurfaceView );
		// onStart runs each time the activity becomes visible again. Only the first time do lives,
		// level, score and unlocks reset and saved progress load after them; later the game keeps
		// its place.
		if( bStarted )
			return;
		bStarted = true;
		M.g_nLive = 3;
		M.g_nLevel = 1;
		M.g_nPark = 0;
		M.g_nScore = 0;
		
		M.nPark1 = 0;
		M.nPark2 = 0;
		M.nPark3 = 0;
		
		M.bSound = true;
		
		M.initBallV = 4;
		
		// Only level 1 is unlocked.
		for( int i=0;i<M.g_nLevelTrue.length;i++ )
		{
			M.g_nLevelTrue[i] = 0;
			if( i == 0 )
				M.g_nLevelTrue[i] = 1;
		}
		// Runs after the defaults above, so each saved value replaces its default and any missing
		// key keeps it.
		loadScore();
		
		preloadSoundEffect();
		
		CCScene pScene = CCScene.node();
		pScene.addChild( new StartLayer() );
		// runWithScene starts the first scene; later scene changes go through replaceScene.
		CCDirector.sharedDirector().runWithScene( pScene );
		
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if( M.bSound == true && PlayLayer.mediaPlayer != null )
		{
			if( PlayLayer.mediaPlayer.isPlaying() == true )
			{
				PlayLayer.mediaPlayer.stop();
			}
		}
		CCTextureCache.sharedTextureCache().removeAllTextures();
		
		CCActionManager.sharedManager().removeAllActions();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		CCDirector.sharedDirector().resume();
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCActionManager.sharedManager().removeAllActions();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		if( M.bSound == true && PlayLayer.mediaPlayer != null )
		{
			if( PlayLayer.mediaPlayer.isPlaying() == true )
			{
				PlayLayer.mediaPlayer.stop();
			}
		}
		// The director is paused along with the music, and the texture cache and action list are
		// emptied; onResume resumes the director.
		CCDirector.sharedDirector().pause();
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCActionManager.sharedManager().removeAllActions();
	}

	
	/**
	 * Writes level, score, lives and every unlock flag, one key per level as g_nLevelTrue0,
	 * g_nLevelTrue1 and so on; commit writes synchronously. The context comes from the director's
	 * activity, so the director must hold one.
	 */
	public static void saveScore() 
	{

		Context context = CCDirector.sharedDirector().getActivity().getApplicationContext();
    	SharedPreferences score =  context.getSharedPreferences("score", 0);
		 
    	SharedPreferences.Editor ed = score.edit();
    	ed.putInt("g_nLevel", M.g_nLevel);
    	ed.putInt("g_nScore", M.g_nScore);
    	ed.putInt("g_nLive", M.g_nLive);
    	for( int i=0;i<M.g_nLevelTrue.length;i++ )
    		ed.putInt("g_nLevelTrue" + i, M.g_nLevelTrue[i]);
    	ed.commit();
    }
    
	/**
	 * Reads back what saveScore stored; a saved level is a game that Resume can play.
	 */
	public static void loadScore() 
	{
		Context context = CCDirector.sharedDirector().getActivity().getApplicationContext();
		SharedPreferences score = context.getSharedPreferences("score", 0);
		// bP is true exactly when a level key has been saved.
		M.bP = score.contains("g_nLevel");
		// Each read falls back on the value already in M, so without a save the defaults set in
		// onStart stand.
		M.g_nLevel = score.getInt("g_nLevel", M.g_nLevel);
		M.g_nScore = score.getInt("g_nScore", M.g_nScore);
		M.g_nLive = score.getInt("g_nLive", M.g_nLive);
		for( int i=0;i<M.g_nLevelTrue.length;i++ )
			M.g_nLevelTrue[i] = score.getInt("g_nLevelTrue" + i, M.g_nLevelTrue[i]);
    }
	
	private void preloadSoundEffect()
	{
		
		// Loads each effect into the sound engine ahead of time, so later playEffect calls, such
		// as the explosion and missile sounds, find it ready.
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.acid);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.brick2);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.brick3);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.brick4);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click1);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.died);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.fire);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.indestructable);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.missile);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.newgame);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.upcannon);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.upmagic);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.upshield);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.wavecompleted);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.wingame);
	}
}
