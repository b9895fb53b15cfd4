/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	public final String name;
	private final CGSize size;

	public CCTexture2D(String name, CGSize size) {
		this.name = name;
		this.size = size;
	}

	public CGSize getContentSize() {
		return size;
	}
}
