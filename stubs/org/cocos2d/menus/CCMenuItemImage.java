/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCTextureCache;

public class CCMenuItemImage extends CCNode {
	private Object target;
	private String selector;

	/** Sized by its normal image; activating it calls the target's public method selector(). */
	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage();
		item.contentSize = CCTextureCache.sharedTextureCache().addImage(normal).getContentSize();
		CCTextureCache.sharedTextureCache().addImage(selected);
		item.target = target;
		item.selector = selector;
		return item;
	}

	public void activate() {
		try {
			target.getClass().getMethod(selector).invoke(target);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
