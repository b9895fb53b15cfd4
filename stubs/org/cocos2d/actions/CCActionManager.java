/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.actions;

/** The game runs no actions, so there are none to remove. */
public class CCActionManager {
	private static final CCActionManager shared = new CCActionManager();

	public static CCActionManager sharedManager() {
		return shared;
	}

	public void removeAllActions() {
	}
}
