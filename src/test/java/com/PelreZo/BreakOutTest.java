/*
 * Drives the app from launch through the title, the level list and the intro into level 1. It
 * checks the defaults in M, what the title's Resume and sound buttons do, the level list's locks
 * and drag scrolling, and that pausing the activity stops the frames while leaving and coming back
 * keeps the same game.
 */
package com.PelreZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class BreakOutTest extends GameTest {
	@Test
	public void startShowsTitleWithDefaults() {
		launch();
		layer(StartLayer.class);
		assertEquals(1f, M.fx, 0);
		assertEquals(1f, M.fy, 0);
		assertEquals(3, M.g_nLive);
		assertEquals(1, M.g_nLevel);
		assertEquals(0, M.g_nScore);
		assertEquals(4f, M.initBallV, 0);
		assertTrue(M.bSound);
		assertFalse(M.bP);
	}

	@Test
	public void titleButtons() {
		launch();
		StartLayer title = layer(StartLayer.class);
		// M.bP is false here, as the first test checks at launch, and Resume leaves the same title
		// running.
		tap(title.menuItemResum);
		assertSame(title, layer(StartLayer.class));

		Object soundOn = title.spMute;
		// Turning the sound off swaps in a new spMute node, and the old one is no longer a child
		// of the layer.
		tap(title.spMute);
		assertFalse(M.bSound);
		assertNotEquals(soundOn, title.spMute);
		assertFalse(title.getChildren().contains(soundOn));

		// With the sound off, a level starts no music.
		levelOne();
		// PlayLayer makes a player only while M.bSound is set, and clearStatics nulls it before
		// each test, so it stays null.
		assertNull(PlayLayer.mediaPlayer);
	}

	@Test
	public void levelListIntoLevelOne() {
		launch();
		tap(layer(StartLayer.class).menuItemNewGame);
		SecondLayer levels = layer(SecondLayer.class);
		assertFalse(levels.spLock[0].getVisible());
		for (int i = 1; i < 45; i++)
			assertTrue(levels.spLock[i].getVisible());
		// spLock[1] is visible, so this level is locked and tapping it keeps the list.
		tap(levels.spPlay[1]);
		assertSame(levels, layer(SecondLayer.class));

		float y = levels.spPlay[0].getPosition().y;
		// Dragging from y 100 to 150 scrolls the buttons up by the same 50.
		touch(MotionEvent.ACTION_DOWN, 120, 100);
		touch(MotionEvent.ACTION_MOVE, 120, 150);
		touch(MotionEvent.ACTION_UP, 120, 150);
		assertEquals(y + 50, levels.spPlay[0].getPosition().y, 0.01);
		// A drag that ends on an open level's button doesn't start it.
		float x0 = levels.spPlay[0].getPosition().x, y0 = levels.spPlay[0].getPosition().y;
		touch(MotionEvent.ACTION_DOWN, x0, y0 - 15);
		touch(MotionEvent.ACTION_MOVE, x0, y0);
		touch(MotionEvent.ACTION_UP, x0, y0);
		assertSame(levels, layer(SecondLayer.class));

		tap(levels.spBack);
		tap(layer(StartLayer.class).menuItemNewGame);
		// A nonzero score shows that starting a level from the list puts it back to 0.
		M.g_nScore = 7;
		tap(layer(SecondLayer.class).spPlay[0]);
		layer(ThirdLayer.class);
		assertEquals(1, M.g_nLevel);
		assertEquals(3, M.g_nLive);
		assertEquals(0, M.g_nScore);
		// The tap leaves the intro; level 1 has 1+(1-1)/5 = 1 row of 12 boxes.
		tap(240, 160);
		assertEquals(12, layer(PlayLayer.class).m_Boxs.size());
	}

	@Test
	public void activityPauseStopsFrames() {
		launch();
		PlayLayer play = levelOne();
		// A touch-up in state_init launches the ball, so it moves on later frames.
		tap(240, 100);
		controller.pause();
		assertFalse(PlayLayer.mediaPlayer.isPlaying());
		float y = play.m_Balls.get(0).spBall.getPosition().y;
		// Five frames of 1000/60 ms pass, and while the activity is paused the ball keeps its y.
		frames(5);
		assertEquals(y, play.m_Balls.get(0).spBall.getPosition().y, 0);
		controller.resume();
		frames(5);
		assertTrue(play.m_Balls.get(0).spBall.getPosition().y > y);

		// Leaving the app and coming back keeps the game where it was.
		M.g_nLive = 2;
		controller.pause().stop().restart().start().resume();
		assertSame(play, layer(PlayLayer.class));
		assertEquals(2, M.g_nLive);
	}
}
