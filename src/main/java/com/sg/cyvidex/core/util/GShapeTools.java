package com.sg.cyvidex.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 图形工具: plain shapes drawn with a one-pixel texture.
 */
public class GShapeTools {
	private static Texture pixel;

	/** A rectangle, filled or as a one-unit outline; negative sizes draw to the other side. */
	public static void drawRectangle(SpriteBatch batch, Color color, float x, float y, float w, float h,
			boolean filled) {
		if (pixel == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			pixel = new Texture(pixmap);
			pixmap.dispose();
		}
		float old = batch.getPackedColor();
		batch.setColor(color);
		if (filled) {
			batch.draw(pixel, x, y, w, h);
		} else {
			batch.draw(pixel, x, y, w, 1);
			batch.draw(pixel, x, y + h - 1, w, 1);
			batch.draw(pixel, x, y, 1, h);
			batch.draw(pixel, x + w - 1, y, 1, h);
		}
		batch.setPackedColor(old);
	}
}
