/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.sound;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/** Plays effects, raw resources, through one android.media.SoundPool. */
public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();
	private final SoundPool pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	private final Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();

	public static SoundEngine sharedEngine() {
		return shared;
	}

	public void preloadEffect(Context context, int resId) {
		sounds.put(resId, pool.load(context, resId, 1));
	}

	public void playEffect(Context context, int resId) {
		if (!sounds.containsKey(resId))
			preloadEffect(context, resId);
		pool.play(sounds.get(resId), 1, 1, 0, 0, 1);
	}
}
