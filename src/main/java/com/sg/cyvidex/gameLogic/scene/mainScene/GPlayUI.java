package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.GMenu;

/**
 * 战斗界面: lives, the supply panel (items 2 and 3) and the pause panel over a mask.
 */
public class GPlayUI {
	/** The supply button's place on the HUD. */
	public static final int SUPPLY_X = 370, SUPPLY_Y = 60;
	public static Group supplyGroup;
	/** null until initPause builds it. */
	public static Group pauseGroup;
	public static GShapeSprite gShapeMask;
	public static int isFirstReborn;
	private static Label livesLabel;

	/** Starts the HUD on the ui layer. */
	public static void init() {
		pauseGroup = null;
		livesLabel = GUI.creatLabel("", Color.WHITE);
		livesLabel.setPosition(10, GMain.screenHeight - 30);
		GStage.addToLayer(GLayer.ui, livesLabel);
		drawPlaneLives();
		gShapeMask = GUITools.mask(0.6f);
		gShapeMask.setVisible(false);
		GStage.addToLayer(GLayer.ui, gShapeMask);
		GStage.addToLayer(GLayer.ui, GUITools.button("016", SUPPLY_X, GMain.screenHeight - SUPPLY_Y, () -> {
			GScene.pauseGame(true);
			gShapeMask.setVisible(true);
			supplyGroup.setVisible(true);
			supplyGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.elasticOut));
		}));
		supplyGroup = panel();
		supplyGroup.addActor(GUITools.button("017", 50, 100, () -> GMessage.send(2)));
		supplyGroup.addActor(GUITools.button("018", 230, 100, () -> GMessage.send(3)));
		supplyGroup.setVisible(false);
	}

	/** Builds the pause panel at scale 0: continue, or leave for the menu. */
	public static void initPause() {
		if (pauseGroup != null)
			pauseGroup.remove();
		pauseGroup = panel();
		pauseGroup.addActor(GUITools.button("019", 120, 160, () -> pauseGroup.addAction(Actions.sequence(
				Actions.scaleTo(0, 0, 0.3f, Interpolation.elasticOut), getCountAction(3, pauseGroup)))));
		pauseGroup.addActor(GUITools.button("020", 120, 60, () -> GUITools.exitDialog(1)));
	}

	/** A panel at scale 0 in the middle of the ui layer. */
	private static Group panel() {
		Group panel = new Group();
		Image box = new Image(GMenu.publicAtlas.findRegion("003"));
		panel.addActor(box);
		panel.setSize(box.getWidth(), box.getHeight());
		panel.setPosition(40, GMain.screenHeight / 2 - 130);
		panel.setOrigin(box.getWidth() / 2, box.getHeight() / 2);
		panel.setScale(0);
		GStage.addToLayer(GLayer.ui, panel);
		return panel;
	}

	public static void drawPlaneLives() {
		livesLabel.setText("生命 x" + GPlayData.getLife());
	}

	/** Counts down the seconds, then hides the group and the mask and lets play run again. */
	public static Action getCountAction(int seconds, final Group group) {
		final Label count = GUI.creatLabel("", Color.YELLOW);
		count.setPosition(235, GMain.screenHeight / 2);
		SequenceAction sequence = Actions.sequence(Actions.run(() -> GStage.addToLayer(GLayer.ui, count)));
		for (int i = seconds; i > 0; i--) {
			final String text = Integer.toString(i);
			sequence.addAction(Actions.run(() -> count.setText(text)));
			sequence.addAction(Actions.delay(1));
		}
		sequence.addAction(Actions.run(() -> {
			count.remove();
			group.setVisible(false);
			gShapeMask.setVisible(false);
			GScene.pauseGame(false);
		}));
		return sequence;
	}
}
