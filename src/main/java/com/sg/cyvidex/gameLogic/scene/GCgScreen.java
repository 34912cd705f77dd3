/*
 * Puts the shared "001" background on the bottom layer and switches to the menu when it is tapped;
 * GOpenScreen and GpassGameScreen reuse this unchanged. Unlike the other screens it does not call
 * openScreen, so the screen id is left as it was.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;

/**
 * 动画场景: shows its background; a tap opens the menu.
 */
public class GCgScreen extends GScreen {
	@Override
	public void init() {
		Image image = new Image(GMenu.publicAtlas.findRegion("001"));
		image.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setScreen(GMain.menuScreen());
			}
		});
		GStage.addToLayer(GLayer.bottom, image);
	}

	@Override
	public void dispose() {
		// Only the bottom layer is cleared because init adds nothing to any other layer.
		GStage.clearLayer(GLayer.bottom);
	}
}
