package com.sg.cyvidex;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.sg.cyvidex.gameLogic.game.GMapPlaneData;
import com.sg.cyvidex.gameLogic.scene.GMapEditor;
import com.sg.cyvidex.gameLogic.scene.GReload;

import java.io.File;

/**
 * 地图编辑器: GMain in a desktop window showing GMapEditor on a plane list file.
 * Arguments: the plane list file, and optionally a map image.
 */
public class GMapEditorLauncher {
	public static void main(final String[] args) {
		final File file = new File(args[0]);
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("GMapEditor " + file);
		config.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		config.disableAudio(true);
		new Lwjgl3Application(new GMain() {
			@Override
			public void create() {
				super.create();
				GMain.mapEditorScreen = new GMapEditor();
				// saves the list on every change and prints the current flag's label
				GMapEditor.setReload(new GReload() {
					@Override
					public void reload() {
						GMapEditor.save(file);
						GMapPlaneData data = GMapEditor.getCurPlane().getPlaneData();
						System.out.println(data.getPos() + " (" + data.getX() + ", " + data.getY() + ")");
					}

					@Override
					public void setFocus() {
					}
				});
				setScreen(GMain.mapEditorScreen);
				if (file.exists()) {
					GMapEditor.load(new FileHandle(file));
					GMapEditor.setCurPlane((GMapEditor.PlaneFlag) GMapEditor.getPlanes().getChild(0));
				}
				if (args.length > 1)
					GMapEditor.initMap(args[1]);
			}
		}, config);
	}
}
