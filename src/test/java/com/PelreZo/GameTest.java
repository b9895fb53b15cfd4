package com.PelreZo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launches BreakOut at 480x320 and touches its view, as a player would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp")
public abstract class GameTest {
	ActivityController<BreakOut> controller;
	CCGLSurfaceView view;

	@Before
	public void clearStatics() {
		M.bP = M.bPause = M.bOpen = M.bCenter = M.bDisable = false;
		PlayLayer.mediaPlayer = null;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	void launch() {
		controller = Robolectric.buildActivity(BreakOut.class).setup();
		view = (CCGLSurfaceView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	/** From the title through the level list and the intro into level 1. */
	PlayLayer levelOne() {
		tap(layer(StartLayer.class).menuItemNewGame);
		tap(layer(SecondLayer.class).spPlay[0]);
		tap(240, 160);
		return layer(PlayLayer.class);
	}

	/** The layer of the running scene. */
	<T> T layer(Class<T> type) {
		Object layer = CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
		assertTrue("running " + layer.getClass().getSimpleName(), type.isInstance(layer));
		return type.cast(layer);
	}

	/** A touch event at a GL point (y up), sent to the view in its own coordinates. */
	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, M.mySize.height - y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tap(CCNode node) {
		tap(node.getPosition().x, node.getPosition().y);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / 60));
	}
}
