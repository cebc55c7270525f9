/* Stand-in for AndEngine (not rebuilt here; draws nothing): a line or lines of text in a font; its
 * width is the widest line as the font measures it. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.setText(pText);
	}

	public CharSequence getText() { return this.mText; }

	/**
	 * Any length is taken here; AndEngine's Text throws past its first text's length.
	 */
	public void setText(final CharSequence pText) {
		this.mText = pText;
		final String[] lines = pText.toString().split("\n", -1);
		this.mWidth = 0;
		for (final String line : lines) {
			this.mWidth = Math.max(this.mWidth, this.mFont.measureText(line));
		}
		this.mHeight = lines.length * this.mFont.getLineHeight();
	}
}
