/* Stand-in for AndEngine (not rebuilt here; draws nothing): a thing in a scene, with the position,
 * size, visibility, colour and scale that the project sets. */
package org.andengine.entity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Entity {
	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true;
	private float mScale = 1;
	private Color mColor = Color.WHITE;

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public float getWidth() { return this.mWidth; }

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() { return this.mVisible; }
	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	public Color getColor() { return this.mColor; }
	/**
	 * The given Color itself is kept; AndEngine's Entity copies its values into its own colour.
	 */
	public void setColor(final Color pColor) { this.mColor = pColor; }
	public void setScale(final float pScale) { this.mScale = pScale; }

	/** Nothing is drawn, so a child needs no keeping. */
	public void attachChild(final Entity pEntity) {
	}

	/** Whether a point in scene coordinates lies on this entity, visible or not. */
	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX <= this.mX + this.mWidth * this.mScale
				&& pY >= this.mY && pY <= this.mY + this.mHeight * this.mScale;
	}

	/** A touch area answers true when it has used the touch. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
