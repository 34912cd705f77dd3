/*
 * Shows two buttons over the shared background: one starts the game screen, the other returns to
 * the menu. The constructor stores the newest instance in me, and dispose clears what init added.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUITools;

/**
 * 挑战Boss: starts the boss level, or back to the menu.
 */
public class GSelectBoss extends GScreen {
	public static GSelectBoss me;

	public GSelectBoss() {
		me = this;
	}

	@Override
	public void init() {
		GUITools.openScreen(GMain.SELECT_BOSS_ID);
		// rank is not set here, so GScene takes the level length from the last rank chosen, 0 if
		// none was.
		GStage.addToLayer(GLayer.ui, GUITools.button("011", 140, 400, () -> setScreen(GMain.gameScreen())));
		GStage.addToLayer(GLayer.ui, GUITools.button("006", 10, GMain.screenHeight - 60,
				() -> setScreen(GMain.menuScreen())));
	}

	@Override
	public void dispose() {
		GUITools.closeScreen();
	}
}
