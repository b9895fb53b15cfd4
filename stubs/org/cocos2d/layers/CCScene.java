/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	public static CCScene node() {
		return new CCScene();
	}
}
