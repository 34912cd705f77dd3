/*
 * After a passed level, shows a title, the rank stars when isRank is set, and two buttons: on to
 * the upgrade screen with GStrengthenPlane.isEvalution set true, or back to the menu. GScene sets
 * isRank just before switching here, and this class never resets it.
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
 * 结算: the passed level, with its rank stars; on to the upgrade screen or the menu.
 */
public class GEvaluation extends GScreen {
	/** Shows the rank stars. */
	public static boolean isRank;

	@Override
	public void init() {
		GUITools.openScreen(GMain.EVALUATION_ID);
		Label title = GUI.creatLabel("关卡完成", Color.WHITE);
		title.setPosition(240 - title.getWidth() / 2, GMain.screenHeight - 150);
		GStage.addToLayer(GLayer.ui, title);
		// The isRank test sits in the loop condition, so false draws no star and true draws
		// exactly three, 50 apart from x 170.
		for (int i = 0; isRank && i < 3; i++) {
			Image star = new Image(GMenu.publicAtlas.findRegion("004"));
			star.setPosition(170 + i * 50, GMain.screenHeight - 250);
			GStage.addToLayer(GLayer.ui, star);
		}
		GStage.addToLayer(GLayer.ui, GUITools.button("009", 140, 300, () -> {
			// True marks that the upgrade screen is reached from the level's end; the menu's path
			// sets the same flag false.
			GStrengthenPlane.isEvalution = true;
			setScreen(GMain.upgradeScreen());
		}));
		GStage.addToLayer(GLayer.ui, GUITools.button("020", 160, 200, () -> setScreen(GMain.menuScreen())));
	}

	@Override
	public void dispose() {
		GUITools.closeScreen();
	}
}
