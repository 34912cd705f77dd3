package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.core.util.GUI;

/**
 * 成就: achievements 0-26, each done once.
 */
public class GAchieveData {
	public static final boolean[] isComplete = new boolean[27];

	/** Marks the achievement done; a new one shows its notice on the current screen. */
	public static void complete(int id) {
		if (isComplete[id])
			return;
		isComplete[id] = true;
		if (GUITools.achGroup == null)
			return;
		Label label = GUI.creatLabel("成就 " + id + " 达成!", Color.GOLD);
		label.setPosition(240 - label.getWidth() / 2, 560);
		label.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.5f), Actions.removeActor()));
		GUITools.achGroup.addActor(label);
	}
}
