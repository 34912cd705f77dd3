/*
 * Draws a number, optionally with symbol characters, as glyph cells cut from one texture region.
 * Every constructor and setNum go through setText, which sets the actor's size; draw lays the
 * cells out from the stored text and the anchor.
 */
package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 数字精灵: a number drawn from a strip of glyph cells, "0" to "9" then the symbol string's
 * characters. Anchor 0: x is the left edge; anchor 6: x is the right edge.
 */
public class GNumSprite extends Actor {
	private final TextureRegion[] glyphs;
	private final String chars;
	private final int spacing;
	private final int anchor;
	private String text;

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		this(region, Integer.toString(num), "", spacing, anchor);
	}

	public GNumSprite(TextureRegion region, int num, String symbols, int spacing, int anchor) {
		this(region, Integer.toString(num), symbols, spacing, anchor);
	}

	public GNumSprite(TextureRegion region, String text, String symbols, int spacing, int anchor) {
		chars = "0123456789" + symbols;
		// The region is cut into equal cells, one per character of chars: with symbols "+" there
		// are 11 cells, so a 110-pixel strip gives 10-pixel glyphs.
		glyphs = region.split(region.getRegionWidth() / chars.length(), region.getRegionHeight())[0];
		this.spacing = spacing;
		this.anchor = anchor;
		setText(text);
	}

	public void setNum(int num) {
		setText(Integer.toString(num));
	}

	private void setText(String text) {
		this.text = text;
		// the actor's name is the drawn text
		setName(text);
		int n = text.length();
		// Width is n cells plus n-1 gaps: "120" with 10-pixel cells and spacing 2 gives 3*10 + 2*2
		// = 34, and empty text gives 0.
		setSize(n == 0 ? 0 : n * glyphs[0].getRegionWidth() + (n - 1) * spacing, glyphs[0].getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float cellWidth = glyphs[0].getRegionWidth();
		float left = anchor == 6 ? -getWidth() : 0;
		for (int i = 0; i < text.length(); i++) {
			// A character not in chars draws nothing but still keeps its slot.
			int index = chars.indexOf(text.charAt(i));
			float x = left + i * (cellWidth + spacing);
			if (index >= 0)
				batch.draw(glyphs[index], getX() + x, getY(), getOriginX() - x, getOriginY(), cellWidth, getHeight(),
						getScaleX(), getScaleY(), getRotation());
		}
	}
}
