/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

/** A touch-enabled layer of the running scene gets the touches that no menu item claims. */
public class CCLayer extends CCNode {
	protected boolean isTouchEnabled_;

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled_ = enabled;
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled_;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}
}
