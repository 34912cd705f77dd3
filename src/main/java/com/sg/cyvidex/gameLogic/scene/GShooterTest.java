package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.cyvidex.core.util.GShapeTools;

/**
 * 射击测试的工具.
 */
public class GShooterTest {
	/** A cross of w by h in its colour, centred on its position; children draw as in any group. */
	public static class CrossLine extends Group {
		private final int w;
		private final int h;
		private final Color drawColor = new Color();

		public CrossLine(int w, int h, Color color) {
			this.w = w;
			this.h = h;
			setColor(color);
		}

		public int getW() {
			return w;
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			drawColor.set(getColor()).a *= parentAlpha;
			GShapeTools.drawRectangle((SpriteBatch) batch, drawColor, getX() - w / 2f, getY(), w, 1, true);
			GShapeTools.drawRectangle((SpriteBatch) batch, drawColor, getX(), getY() - h / 2f, 1, h, true);
			super.draw(batch, parentAlpha);
		}
	}
}
