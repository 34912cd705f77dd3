/*
 * Lays out one button per entry of isLocked, two to a row; tapping an open form starts the game,
 * tapping a locked one sends message 22 + index to start its sale. Locked buttons carry a dark
 * shade and a red label as children. The achievement group is added after the buttons on the ui
 * layer.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GUITools;

/**
 * 变身选择: an open form starts the game, a locked one is sold (items 23-25).
 */
public class GMagicalPlane extends GScreen {
	/**
	 * Only form 0 starts open; nothing in this class changes these entries.
	 */
	public static boolean[] isLocked = { false, true, true, true };

	@Override
	public void init() {
		GUITools.openScreen(GMain.MAGIC_PALNE_ID);
		for (int i = 0; i < isLocked.length; i++) {
			final int form = i;
			// i % 2 picks the column (x 100 or 280) and i / 2 the row (y 500 or 320), so form 3
			// sits at (280, 320).
			Button button = GUITools.button("015", 100 + i % 2 * 180, 500 - i / 2 * 180, () -> {
				// Form 1 sends 23 and form 3 sends 25, the items 23-25 named above.
				if (isLocked[form])
					GMessage.send(22 + form);
				else
					setScreen(GMain.gameScreen());
			});
			if (isLocked[i]) {
				GShapeSprite shade = new GShapeSprite();
				shade.createRectangle(true, 0, 0, button.getWidth(), button.getHeight());
				shade.setColor(0, 0, 0, 0.6f);
				// Disabling touch on the shade lets taps pass to the button's listener, so a
				// locked form can still be tapped to buy it.
				shade.setTouchable(Touchable.disabled);
				button.addActor(shade);
				Label label = GUI.creatLabel("未解锁", Color.RED);
				label.setPosition(10, 10);
				button.addActor(label);
			}
			GStage.addToLayer(GLayer.ui, button);
		}
		GUITools.addAchtolayer();
	}

	@Override
	public void dispose() {
		GUITools.closeScreen();
	}
}
