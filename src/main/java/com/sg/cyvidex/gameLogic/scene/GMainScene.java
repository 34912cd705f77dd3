/*
 * Builds the play screen: shared background, then GScene's field, GPlayUI's HUD and the
 * achievement group. Until tutorial step 7 is marked taught, it also draws that tutorial, showing
 * a copy of the supply button where the real one is.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GStrRes;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

/**
 * 游戏场景: the play field and its HUD (id 7); the first time, the play tutorial (step 7).
 */
public class GMainScene extends GScreen {
	@Override
	public void init() {
		GUITools.openScreen(GMain.PLAYUI_ID);
		GScene.init();
		GPlayUI.init();
		GUITools.addAchtolayer();
		if (!GPlayData.getIsTeached(7)) {
			// the supply button, shown above the tutorial's mask
			Group target = new Group();
			Image supply = new Image(GMenu.publicAtlas.findRegion("016"));
			// Same place GPlayUI gives the real button: SUPPLY_X across and SUPPLY_Y below the
			// top.
			supply.setPosition(GPlayUI.SUPPLY_X, GMain.screenHeight - GPlayUI.SUPPLY_Y);
			target.addActor(supply);
			GMenu.drawTeach(this, 7, GStrRes.teach7.get().split("\n"), target);
		}
	}

	@Override
	public void dispose() {
		// GScene.init put the field on the sprite layer, which closeScreen does not clear.
		GStage.clearLayer(GLayer.sprite);
		GUITools.closeScreen();
	}
}
