/*
 * Offers RANK_NUM numbered buttons stacked 100 apart; a tap stores the button's index in the
 * static rank and moves on to the form selection. GScene indexes LEVEL_TIME with rank, so rank
 * must stay below that array's length of 3.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GUITools;

/**
 * 关卡选择: the chosen rank sets the level's length; on to the form selection.
 */
public class GSelectRank extends GScreen {
	public static GSelectRank me;
	public static final int RANK_NUM = 3;
	/** The rank being played, 0 to RANK_NUM - 1. */
	public static int rank;

	public GSelectRank() {
		me = this;
	}

	@Override
	public void init() {
		GUITools.openScreen(GMain.SELECT_RANK_ID);
		for (int i = 0; i < RANK_NUM; i++) {
			// Each lambda needs its own effectively final copy; the loop variable changes.
			final int index = i;
			Button button = GUITools.button("014", 140, 500 - i * 100, () -> {
				rank = index;
				setScreen(GMain.magicalPlaneScreen());
			});
			// Labels are 1-based: the button for rank 0 reads "1".
			Label label = GUI.creatLabel(Integer.toString(i + 1), Color.BLACK);
			label.setPosition(20, 20);
			button.addActor(label);
			GStage.addToLayer(GLayer.ui, button);
		}
	}

	@Override
	public void dispose() {
		GUITools.closeScreen();
	}
}
