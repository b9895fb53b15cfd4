/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
	protected CCSprite(CCTexture2D texture) {
		contentSize = texture.getContentSize();
	}

	/** A sprite of the PNG of that name in the activity's assets, sized as the image. */
	public static CCSprite sprite(String name) {
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(name));
	}
}
