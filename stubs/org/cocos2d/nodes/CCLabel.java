/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.nodes;

import java.io.IOException;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private String text;
	private ccColor3B color;
	final Typeface typeface;
	final float fontSize;

	private CCLabel(String text, Typeface typeface, float fontSize) {
		this.text = text;
		this.typeface = typeface;
		this.fontSize = fontSize;
	}

	/** The font is the asset named font + ".ttf". */
	public static CCLabel makeLabel(String text, String font, float fontSize) {
		AssetManager assets = CCDirector.sharedDirector().getActivity().getAssets();
		String file = font + ".ttf";
		try {
			assets.open(file).close();
		} catch (IOException e) {
			throw new RuntimeException("missing font " + file, e);
		}
		return new CCLabel(text, Typeface.createFromAsset(assets, file), fontSize);
	}

	/**
	 * Here setString only stores the text; the cocos2d label renders it anew.
	 */
	public void setString(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
