/*
 * Lists every entry of GAchieveData.isComplete as a gold label when done or a grey one when not,
 * over the shared background from openScreen, with a back button to the menu. The constructor
 * stores the newest instance in the static me, and dispose clears through closeScreen the layers
 * init filled.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GUITools;

/**
 * 成就: each achievement, done or not.
 */
public class GAchievement extends GScreen {
	public static GAchievement me;

	public GAchievement() {
		me = this;
	}

	@Override
	public void init() {
		GUITools.openScreen(GMain.ACHIVEMENT_ID);
		for (int i = 0; i < GAchieveData.isComplete.length; i++) {
			boolean done = GAchieveData.isComplete[i];
			Label label = GUI.creatLabel("成就 " + i + (done ? " 已完成" : " 未完成"), done ? Color.GOLD : Color.GRAY);
			// Labels fall into columns of 14: i / 14 picks the column, 220 wide, and i % 14 the
			// row, 40 lower each, so entry 15 sits in column 1, row 1, at x 260 and 160 below the
			// top.
			label.setPosition(40 + i / 14 * 220, GMain.screenHeight - 120 - i % 14 * 40);
			GStage.addToLayer(GLayer.ui, label);
		}
		GStage.addToLayer(GLayer.ui, GUITools.button("006", 10, GMain.screenHeight - 60,
				() -> setScreen(GMain.menuScreen())));
	}

	@Override
	public void dispose() {
		GUITools.closeScreen();
	}
}
