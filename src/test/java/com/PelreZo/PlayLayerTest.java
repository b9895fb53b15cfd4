/*
 * Plays level 1 through touches and frames, placing the ball by hand with aim so that each bounce,
 * catch or loss comes in a known frame. It checks the clamp on the puck and the launch, the turns
 * off the walls, the puck and the boxes, box scoring and removal, what caught drops do, lost
 * lives, clearing a level and the pause menu.
 */
package com.PelreZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.PelreZo.M.BallState;
import com.PelreZo.M.GameState;
import com.PelreZo.M.ScoreBoxType;
import com.PelreZo.M.ShapeType;

import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class PlayLayerTest extends GameTest {
	PlayLayer play;
	Balls ball;

	/** Level 1 from the title, its ball launched. */
	void play() {
		launch();
		play = levelOne();
		ball = play.m_Balls.get(0);
		// This touch-up comes in state_init, so it launches the ball.
		tap(240, 100);
	}

	/** Puts the ball at (x, y), going the way state says. */
	void aim(float x, float y, BallState state) {
		// moveBalls moves the ball before its bounce tests, so the next frame starts from this
		// point.
		ball.spBall.setPosition(x, y);
		ball.ballState = state;
	}

	@Test
	public void puckFollowsFingerAndLaunches() {
		launch();
		play = levelOne();
		ball = play.m_Balls.get(0);
		assertTrue(PlayLayer.mediaPlayer.isPlaying());
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 470, 100);
		// 448 is 480 minus half the puck's width at fx 1, so the puck is 64 wide and x 470 is
		// clamped; the resting ball follows it.
		assertEquals(448, play.spPuck.getPosition().x, 0.01);
		assertEquals(448, ball.spBall.getPosition().x, 0.01);
		frames(3);
		// Frames alone don't launch; only a touch-up in state_init does.
		assertEquals(GameState.state_init, play.gameState);
		touch(MotionEvent.ACTION_UP, 470, 100);
		assertEquals(GameState.state_medium, play.gameState);
		float y = ball.spBall.getPosition().y;
		frames(3);
		assertTrue(ball.spBall.getPosition().y > y);
	}

	@Test
	public void bounces() {
		play();
		// ball_MP goes left; near x 3 the rect's left edge passes 0, and turn(true, up) gives
		// ball_PP.
		aim(3, 100, BallState.ball_MP);
		frames(1);
		assertEquals(BallState.ball_PP, ball.ballState);

		// The puck's centre sends the ball up at 75 degrees, its end at near 30.
		float px = play.spPuck.getPosition().x;
		// The test expects the frame's move to bring x to the puck's centre, so d is 0 and alpha
		// is 75-45*0 = 75 degrees, turned to ball_PP because x >= the puck's x.
		aim(px - 2, 44, BallState.ball_PM);
		frames(1);
		assertEquals(BallState.ball_PP, ball.ballState);
		assertEquals(Math.toRadians(75), ball.alpha, 1e-4);
		// A step of 2 to the left, as in the centre case, gives d = 30/32 and 75-45*0.9375, about
		// 32.8 degrees, turned to ball_MP because x is left of the puck.
		aim(px - 28, 44, BallState.ball_MM);
		frames(1);
		assertEquals(BallState.ball_MP, ball.ballState);
		assertTrue(ball.alpha < Math.toRadians(35));

		// A box's left side sends the ball left.
		Boxs box = play.m_Boxs.get(0);
		// recSpL is tested first, so a ball overlapping the box's left strip turns to x minus and
		// keeps going up.
		aim(box.sp.getPosition().x - 20, box.sp.getPosition().y, BallState.ball_PP);
		frames(1);
		assertEquals(BallState.ball_MP, ball.ballState);
		assertTrue(box.bHit);
	}

	@Test
	public void hitBoxExplodesAndScores() {
		play();
		Boxs box = play.m_Boxs.get(0);
		// Below the box only recSpB overlaps, so the ball turns down to ball_PM and the hit scores
		// 10.
		aim(box.sp.getPosition().x, box.sp.getPosition().y - 15, BallState.ball_PP);
		frames(1);
		assertTrue(box.bHit);
		assertEquals(10, M.g_nScore);
		assertEquals(BallState.ball_PM, ball.ballState);
		// Within two more frames the hit box is spent, removed with its sprite, and a blue
		// explosion takes its place.
		frames(2);
		assertFalse(play.m_Boxs.contains(box));
		assertFalse(play.getChildren().contains(box.sp));
		assertEquals(1, play.m_Explosions.size());
		frames(14);
		assertTrue(play.m_Explosions.isEmpty());
	}

	@Test
	public void caughtBoxes() {
		play();
		CGPoint puck = play.spPuck.getPosition();
		// Each box starts on the puck, so the next frame's catch test takes it.
		for (ScoreBoxType type : new ScoreBoxType[] { ScoreBoxType.scorebox_a, ScoreBoxType.scorebox_b, ScoreBoxType.scorebox_d }) {
			ScoreBox box = new ScoreBox();
			box.initScoreBox(play, play.gameState, puck, type);
			play.m_ScoreBoxs.add(box);
			frames(1);
			assertTrue(play.m_ScoreBoxs.isEmpty());
		}
		// scorebox_a gives 50 and scorebox_b 100; scorebox_d makes a blue ball instead of an
		// alert, which gives 2 alerts and 2 balls.
		assertEquals(150, M.g_nScore);
		assertEquals(2, play.m_ScoreAlerts.size());
		assertEquals(2, play.m_Balls.size());
		assertEquals(ShapeType.ball_blue, play.m_Balls.get(1).m_shapeType);

		// An alert for the ball box has no label and still runs its course.
		ScoreAlert alert = new ScoreAlert();
		alert.initScoreAlert(play, puck, ScoreBoxType.scorebox_d);
		play.m_ScoreAlerts.add(alert);
		frames(17);
		assertTrue(play.m_ScoreAlerts.isEmpty());
	}

	@Test
	public void launcherCostsALife() {
		play();
		Launcher launcher = new Launcher();
		// At y 55 the launcher meets the puck's rect on the next frame, costing one life (3 to 2)
		// and leaving the list.
		launcher.initLauncher(play, play.gameState, CGPoint.ccp(play.spPuck.getPosition().x, 55));
		play.m_Launchers.add(launcher);
		frames(1);
		assertEquals(2, M.g_nLive);
		assertTrue(play.m_Launchers.isEmpty());
	}

	@Test
	public void lostBallsCostLives() {
		play();
		// Heading down from y -20, the rect stays below 0, so the ball is removed; the empty list
		// costs a life and addBall waits on the puck.
		aim(240, -20, BallState.ball_PM);
		frames(1);
		assertEquals(2, M.g_nLive);
		assertEquals(GameState.state_init, play.gameState);
		// 42 is the puck's y 30 plus (puck height + ball height)/2, so the two heights add up to
		// 24.
		assertEquals(42, play.m_Balls.get(0).spBall.getPosition().y, 0.01);

		// Losing the last life gives state_end, and tick replaces the scene with a title whose
		// Resume stays put.
		M.g_nLive = 1;
		tap(240, 100);
		ball = play.m_Balls.get(0);
		aim(240, -20, BallState.ball_PM);
		frames(1);
		StartLayer title = layer(StartLayer.class);
		tap(title.menuItemResum);
		assertSame(title, layer(StartLayer.class));
	}

	@Test
	public void clearedLevelStartsTheNext() {
		play();
		// Removing 12 boxes drops 12/4 = 3 score boxes of kinds (n/4-1)%count, that is 0, 1 and 2,
		// and 12/6 = 2 launchers; the empty list finishes the level.
		for (Boxs box : play.m_Boxs)
			box.bHit = true;
		frames(3);
		// Every 4th box removed drops a score box, the kinds taking turns; every 6th a launcher.
		assertEquals(ScoreBoxType.scorebox_d, play.m_ScoreBoxs.get(2).type);
		assertEquals(2, play.m_Launchers.size());
		layer(ThirdLayer.class);
		assertEquals(2, M.g_nLevel);
		assertEquals(1, M.g_nLevelTrue[1]);
		tap(240, 160);
		play = layer(PlayLayer.class);
		assertEquals(12, play.m_Boxs.size());
		// On level 2 the row type is (0+2-1)%count, ordinal 1.
		assertEquals(M.BoxType.box_b, play.m_Boxs.get(0).type);
	}

	@Test
	public void pauseAndResume() {
		play();
		// The pause button pushes a title over the game and sets M.bPause; Resume returns to the
		// same layer, whose next tick clears the flag.
		tap(play.menuItemPause);
		StartLayer title = layer(StartLayer.class);
		assertTrue(M.bPause);
		tap(title.menuItemResum);
		assertSame(play, layer(PlayLayer.class));
		float y = ball.spBall.getPosition().y;
		frames(2);
		assertFalse(M.bPause);
		assertTrue(ball.spBall.getPosition().y > y);
	}
}
