/* Stand-in for the cocos2d-android engine: draws nothing, keeps what the game runs on. */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	/** selector -> { interval, time since it last ran } */
	private final Map<String, float[]> scheduled = new LinkedHashMap<String, float[]>();
	private CGPoint position = CGPoint.ccp(0, 0);
	private float scaleX = 1, scaleY = 1;
	private boolean visible = true;
	private int zOrder;
	protected CGSize contentSize = CGSize.make(0, 0);

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay in z order; a child joins after those of the same z. */
	public void addChild(CCNode child, int z) {
		child.zOrder = z;
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		children.remove(child);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	/** The selector names a public method (float dt) of this node; interval 0 is every frame. */
	public void schedule(String selector, float interval) {
		scheduled.put(selector, new float[] { interval, 0 });
	}

	public void unschedule(String selector) {
		scheduled.remove(selector);
	}

	/** Runs this node's selectors that are due after dt more seconds. */
	void tick(float dt) {
		for (String selector : new ArrayList<String>(scheduled.keySet())) {
			float[] s = scheduled.get(selector);
			if (s == null || (s[1] += dt) < s[0])
				continue;
			float elapsed = s[1];
			s[1] = 0;
			try {
				getClass().getMethod(selector, float.class).invoke(this, elapsed);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		for (CCNode child : new ArrayList<CCNode>(children))
			child.tick(dt);
	}
}
