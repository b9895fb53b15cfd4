/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.particlesystem;

public class CCParticleSun extends CCParticleSystem {
	public static CCParticleSun node() {
		return new CCParticleSun();
	}
}
