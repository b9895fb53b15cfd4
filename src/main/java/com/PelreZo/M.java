/*
 * Holds the state the game shares as statics: enum values for game, ball, box and explosion kinds,
 * the sound and menu flags, lives, level, score and unlocks, draw-order constants, and the screen
 * scale factors set by BreakOut.
 */
package com.PelreZo;

import org.cocos2d.types.CGSize;

public class M {
	public enum GameState
	{
		state_init,
		state_medium,
		state_end,
		state_finish,
	};
	
	public enum ShapeType
	{
		ball_white,
		ball_blue,
		shape_count
	};
	
	public enum BallState
	{
		ball_PP,
		ball_MP,
		ball_PM,
		ball_MM
	};
	
	public enum ScoreBoxType
	{
		scorebox_a,
		scorebox_b,
		scorebox_d,
		sbox_count
	};
	
	public enum BoxType 
	{
		box_a, 
		box_b,
		box_c,
		box_d,
		box_e,
		box_f,
		box_g,
		box_h,
		box_i,
		box_j,
		box_k,
		box_l,
		box_count
	};
	
	public enum ExplosionType
	{
		exp_blue,
		exp_green,
		exp_count
	};
	
	public static boolean bSound;
	/**
	 * Set by loadScore to whether a saved level exists.
	 */
	public static boolean bP;
	public static boolean bPause;
	public static boolean bOpen;
	public static boolean bCenter;
	public static boolean bDisable;
	
	public static float initBallV;
	
	public static int g_nLive;
	public static int g_nLevel;
	public static int g_nPark;
	public static int g_nScore;
	
	/**
	 * One entry a level; 1 marks the level unlocked.
	 */
	public static int[] g_nLevelTrue = new int[45];
	public static int nPark1;
	public static int nPark2;
	public static int nPark3;
	
	/**
	 * z orders for addChild: larger values draw above smaller ones, so explosions at 4 cover boxes
	 * and balls at 1.
	 */
	public static int Z_PLAY_BACKGROUND = -1;
	public static int Z_PLAY_BALL = 1;
	public static int Z_PLAY_PUCK = 1;
	public static int Z_BOX = 1;
	public static int Z_SCROLL = 3;
	public static int Z_SCROLL_CELL = 2;
	public static int Z_SCOREBOX = 2;
	public static int Z_SCORELAB = 3;
	public static int Z_LAUNCHER = 3;
	public static int Z_EXPLOSION = 4;
	
	public static int X_STEP_MULTI = 80;
	public static int BALL_COUNT = 10;
	
	/**
	 * Screen width over 480 and height over 320; sprites multiply their scales and offsets by
	 * these.
	 */
	public static float fx;
	public static float fy;
	public static float fdx;
	public static float fdy;
	public static CGSize mySize;
};
