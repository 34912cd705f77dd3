package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;

/**
 * 加载: once the loading text has shown, loads the record and the shared atlas, then opens the menu.
 */
public class GLoad extends GScreen {
	private int frame;

	@Override
	public void init() {
	}

	@Override
	public void run() {
		// the first frame draws the loading text
		if (frame++ == 0)
			return;
		GRecord.readRecord(0);
		GMenu.publicAtlas = GAssetsManager.getTextureAtlas("ui/public.pack");
		GSound.playMusic();
		setScreen(GMain.menuScreen());
	}

	@Override
	public void dispose() {
		GStage.clearLayer(GLayer.ui);
	}

	public static void initLoadingGroup() {
		Label label = GUI.creatLabel("加载中...", Color.WHITE);
		label.setPosition(240 - label.getWidth() / 2, GMain.screenHeight / 2);
		GStage.addToLayer(GLayer.ui, label);
	}
}
