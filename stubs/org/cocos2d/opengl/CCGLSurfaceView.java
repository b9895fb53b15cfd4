/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.opengl;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** A plain view, no GL, that hands its touches to the running scene. */
public class CCGLSurfaceView extends View {
	private CCMenuItemImage claimed;
	private CCMenu claimedMenu;

	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene == null)
			return true;
		List<CCNode> nodes = new ArrayList<CCNode>();
		collect(scene, nodes);
		CGPoint point = new CGPoint();
		CCDirector.sharedDirector().convertToGL(event.getX(), event.getY(), point);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			claimed = null;
			for (CCNode node : nodes)
				if (node instanceof CCMenu && node.getVisible()) {
					CCMenuItemImage item = ((CCMenu) node).itemAt(point);
					if (item != null) {
						claimed = item;
						claimedMenu = (CCMenu) node;
					}
				}
		}
		if (claimed != null) {
			if (action == MotionEvent.ACTION_UP && claimedMenu.itemAt(point) == claimed)
				claimed.activate();
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				claimed = null;
			return true;
		}
		// A cancelled touch reaches no layer here, unlike cocos2d, which calls ccTouchesCancelled;
		// each touch-enabled layer found in the scene tree gets every event, with no dispatcher
		// priorities or swallowing.
		for (CCNode node : nodes)
			if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
				CCLayer layer = (CCLayer) node;
				if (action == MotionEvent.ACTION_DOWN)
					layer.ccTouchesBegan(event);
				else if (action == MotionEvent.ACTION_MOVE)
					layer.ccTouchesMoved(event);
				else if (action == MotionEvent.ACTION_UP)
					layer.ccTouchesEnded(event);
			}
		return true;
	}

	private static void collect(CCNode node, List<CCNode> out) {
		out.add(node);
		for (CCNode child : node.getChildren())
			collect(child, out);
	}
}
