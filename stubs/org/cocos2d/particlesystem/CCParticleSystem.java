/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;

/** Keeps its texture and speed; no particle is drawn. */
public class CCParticleSystem extends CCNode {
	private CCTexture2D texture;
	private float speed;

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}
}
