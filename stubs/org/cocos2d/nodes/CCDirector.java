/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;

public class CCDirector {
	static final long FRAME_MS = 1000 / 60;
	private static final CCDirector shared = new CCDirector();

	private final List<CCScene> scenes = new ArrayList<CCScene>();
	private Activity activity;
	private View view;
	private Handler handler;
	private boolean paused;

	private final Runnable frame = new Runnable() {
		public void run() {
			CCScene scene = getRunningScene();
			if (!paused && scene != null)
				((CCNode) scene).tick(FRAME_MS / 1000f);
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public static CCDirector sharedDirector() {
		return shared;
	}

	/** Keeps the view's activity and (re)starts the frame loop on the main thread. */
	public void attachInView(View view) {
		this.view = view;
		activity = (Activity) view.getContext();
		if (handler != null)
			handler.removeCallbacks(frame);
		handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(frame, FRAME_MS);
	}

	public Activity getActivity() {
		return activity;
	}

	public void runWithScene(CCScene scene) {
		scenes.clear();
		scenes.add(scene);
	}

	public void replaceScene(CCScene scene) {
		if (!scenes.isEmpty())
			scenes.remove(scenes.size() - 1);
		scenes.add(scene);
	}

	public void pushScene(CCScene scene) {
		scenes.add(scene);
	}

	/**
	 * With one scene left this stub keeps it, unlike cocos2d, which ends the director when the
	 * stack empties.
	 */
	public void popScene() {
		if (scenes.size() > 1)
			scenes.remove(scenes.size() - 1);
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	/** Screen coordinates, y down, to GL coordinates, y up. */
	public void convertToGL(float x, float y, CGPoint out) {
		out.x = x;
		out.y = view.getResources().getDisplayMetrics().heightPixels - y;
	}
}
