/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItemImage... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItemImage item : items)
			menu.addChild(item);
		return menu;
	}

	/** The visible item under a GL point: menu position plus item position, scaled size. */
	public CCMenuItemImage itemAt(CGPoint p) {
		CCMenuItemImage found = null;
		for (CCNode child : getChildren()) {
			float w = child.getContentSize().width * child.getScaleX();
			float h = child.getContentSize().height * child.getScaleY();
			float x = getPosition().x + child.getPosition().x - w / 2;
			float y = getPosition().y + child.getPosition().y - h / 2;
			if (child.getVisible() && CGRect.containsPoint(CGRect.make(x, y, w, h), p))
				found = (CCMenuItemImage) child;
		}
		return found;
	}
}
