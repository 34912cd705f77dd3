/*
 * Actor that draws its own bounds through GShapeTools as a filled or outlined rectangle, in the
 * colour set on it.
 */
package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.cyvidex.core.util.GShapeTools;

/**
 * 图形精灵: a rectangle drawn in the actor's colour.
 */
public class GShapeSprite extends Actor {
	private boolean filled;
	private final Color drawColor = new Color();

	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		this.filled = filled;
		setBounds(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// drawColor is reused, so no Color is made each frame, and its alpha is scaled by the
		// parent's alpha.
		drawColor.set(getColor()).a *= parentAlpha;
		GShapeTools.drawRectangle((SpriteBatch) batch, drawColor, getX(), getY(), getWidth(), getHeight(), filled);
	}
}
