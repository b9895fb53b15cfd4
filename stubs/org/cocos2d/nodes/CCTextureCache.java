/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import android.graphics.BitmapFactory;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final Map<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	/** Loads the PNG's size from the activity's assets, once a name. */
	public CCTexture2D addImage(String name) {
		CCTexture2D texture = textures.get(name);
		if (texture == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
				BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				throw new RuntimeException("missing image " + name, e);
			}
			texture = new CCTexture2D(name, CGSize.make(options.outWidth, options.outHeight));
			textures.put(name, texture);
		}
		return texture;
	}

	public void removeAllTextures() {
		textures.clear();
	}

	/** No texture is kept apart from the cache, so none is in use. */
	public void removeUnusedTextures() {
		textures.clear();
	}
}
