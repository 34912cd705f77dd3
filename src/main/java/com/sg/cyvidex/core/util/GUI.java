/*
 * Builds scene2d widgets: buttons whose only drawable is the given region, and labels that all
 * share one lazily created default BitmapFont.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * 控件工具: buttons from atlas regions and labels in libGDX's default font.
 */
public class GUI {
	private static BitmapFont font;

	public static Button creatButton(TextureRegion region) {
		return new Button(new TextureRegionDrawable(region));
	}

	public static Label creatLabel(String text, Color color) {
		if (font == null)
			font = new BitmapFont();
		// Each label gets its own style with the given colour, while the font is shared.
		return new Label(text, new Label.LabelStyle(font, color));
	}
}
