/*
 * Shows a title, the plane image "005", a button on to the rank selection and a back button to the
 * menu. The constructor stores the newest instance in me. All of it goes on the bottom and ui
 * layers that closeScreen clears in dispose.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GUITools;

/**
 * 选择战机: on to the rank selection, or back to the menu.
 */
public class GSelectPlane extends GScreen {
	public static GSelectPlane me;

	public GSelectPlane() {
		me = this;
	}

	@Override
	public void init() {
		GUITools.openScreen(GMain.SELECT_PLANE_ID);
		Label title = GUI.creatLabel("选择战机", Color.WHITE);
		// x is 240 minus half the label's width, so a 120-wide title starts at 180; 240 is the
		// centre x the screens here use.
		title.setPosition(240 - title.getWidth() / 2, GMain.screenHeight - 100);
		GStage.addToLayer(GLayer.ui, title);
		Image plane = new Image(GMenu.publicAtlas.findRegion("005"));
		plane.setPosition(210, GMain.screenHeight / 2);
		GStage.addToLayer(GLayer.ui, plane);
		GStage.addToLayer(GLayer.ui, GUITools.button("023", 160, 200, () -> setScreen(GMain.selectRankScreen())));
		GStage.addToLayer(GLayer.ui, GUITools.button("006", 10, GMain.screenHeight - 60,
				() -> setScreen(GMain.menuScreen())));
	}

	@Override
	public void dispose() {
		GUITools.closeScreen();
	}
}
