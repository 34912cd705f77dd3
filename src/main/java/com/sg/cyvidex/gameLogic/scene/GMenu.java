/*
 * Saves the record, shows the crystal count and, until its purchase flag is set, the 天宫 gift
 * button, plus four buttons to the plane, upgrade, achievement and boss screens. Its static
 * helpers serve other screens: drawBuy builds a hidden confirm window whose buttons pass the
 * choice to MainActivity, and drawTeach lays a tutorial over the ui layer. GLoad sets publicAtlas
 * before it opens the menu, and openScreen and the shared buttons read their regions from it.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.MainActivity;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;

/**
 * 主菜单.
 */
public class GMenu extends GScreen {
	/** The shared atlas: "002" digits, "006" back and cancel, "007" OK, and what the screens show. */
	public static TextureAtlas publicAtlas;
	/**
	 * Replaced on every init; the old label goes when closeScreen clears the ui layer.
	 */
	public static Label labelCrystal;
	/** The 天宫 gift: sells item 26. */
	public static Button tiangongButton;

	@Override
	public void init() {
		GUITools.openScreen(GMain.MENU_ID);
		// the record is saved on each return to the menu, so upgrades outlast a restart
		GRecord.writeRecord(0, null);
		labelCrystal = GUI.creatLabel(Integer.toString(GPlayData.getCrystal()), Color.CYAN);
		labelCrystal.setPosition(20, GMain.screenHeight - 40);
		GStage.addToLayer(GLayer.ui, labelCrystal);
		tiangongButton = GUITools.button("012", 360, GMain.screenHeight - 80, () -> GMessage.send(26));
		// Hidden once purchase flag 19 is set; the check runs only here, so a purchase shows on
		// the next return to the menu.
		tiangongButton.setVisible(!GMessage.isBuyed[19]);
		GStage.addToLayer(GLayer.ui, tiangongButton);
		GStage.addToLayer(GLayer.ui, GUITools.button("008", 140, 500, () -> setScreen(GMain.planeScreen())));
		GStage.addToLayer(GLayer.ui, GUITools.button("009", 140, 420, () -> {
			// False tells the upgrade screen it came from the menu; the evaluation screen's path
			// sets it true.
			GStrengthenPlane.isEvalution = false;
			setScreen(GMain.upgradeScreen());
		}));
		GStage.addToLayer(GLayer.ui, GUITools.button("010", 140, 340, () -> setScreen(GMain.achievementScreen())));
		GStage.addToLayer(GLayer.ui, GUITools.button("011", 140, 260, () -> setScreen(GMain.selectBossScreen())));
	}

	@Override
	public void dispose() {
		GUITools.closeScreen();
	}

	/** The confirm window for a sale, hidden until the caller shows it. */
	public static Group drawBuy(String name, String info, float price, final int index) {
		// price is a float, so it prints with a decimal point: 6 shows as "价格: 6.0元".
		final Group window = GUITools.window(name + "\n" + info + "\n价格: " + price + "元", Color.WHITE);
		// window() has already put it on the ui layer; it stays unseen, mask included, until the
		// caller makes it visible.
		window.setVisible(false);
		window.addActor(GUITools.button("007", 290, GMain.screenHeight / 2 - 110, () -> {
			// Each button removes the window before buy, so the window cannot take a second
			// answer.
			window.remove();
			buy(true, index);
		}));
		window.addActor(GUITools.button("006", 90, GMain.screenHeight / 2 - 110, () -> {
			window.remove();
			buy(false, index);
		}));
		return window;
	}

	/**
	 * Passes the outcome to MainActivity through its static fields, which must all be set before
	 * buyparam reads them; from here parambuybool is always false.
	 */
	private static void buy(boolean ok, int index) {
		MainActivity.parambuybool = false;
		MainActivity.okorfalse = ok;
		MainActivity.parambuyint = index;
		MainActivity.buyparam();
	}

	/** A tutorial over a mask, target on top; touching it marks the step taught and ends it. */
	public static void drawTeach(GScreen screen, final int step, String[] lines, Group target) {
		// The order of addActor is the drawing order: mask, then the lines, then target last so it
		// shows above the mask.
		final Group teach = new Group();
		teach.addActor(GUITools.mask(0.7f));
		for (int i = 0; i < lines.length; i++) {
			Label label = GUI.creatLabel(lines[i], Color.WHITE);
			// Lines stack downward 30 apart from 120 below the top, so the third line sits at
			// screenHeight - 180.
			label.setPosition(40, GMain.screenHeight - 120 - i * 30);
			teach.addActor(label);
		}
		teach.addActor(target);
		// The listener is on the whole group, so a touch anywhere on the full-screen mask, not
		// only on target, ends the tutorial; returning true marks the touch handled.
		teach.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Marked before removal, so the next check of this step, such as GMainScene's
				// getIsTeached(7), skips the tutorial.
				GPlayData.setIsTeached(step, true);
				teach.remove();
				return true;
			}
		});
		GStage.addToLayer(GLayer.ui, teach);
	}
}
