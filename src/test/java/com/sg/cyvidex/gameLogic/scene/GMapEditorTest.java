/*
 * Starts the game and shows the map editor with a reload hook that saves its planes to a temporary
 * file. It then places two flags by tapping and checks the saved text. Finally it loads that file
 * and saves it again, checking that two planes come back and two blocks are written.
 */
package com.sg.cyvidex.gameLogic.scene;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.sg.cyvidex.AndroidDevice;
import com.sg.cyvidex.core.util.GDirectedGame;
import com.sg.cyvidex.gameLogic.game.GMapPlaneData;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map editor, hosted by the game as its launcher does, on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GMapEditorTest {
	@Test
	public void placedFlagsMapToTheMapAndLoadBack() throws Exception {
		AndroidDevice device = AndroidDevice.start();
		final File file = File.createTempFile("planes", ".txt");
		// The hook's reload writes the editor's planes to the temporary file, so the file read
		// below holds whatever state the taps left behind.
		GMapEditor.setReload(new GReload() {
			@Override
			public void reload() {
				GMapEditor.save(file);
			}

			@Override
			public void setFocus() {
			}
		});
		((GDirectedGame) Gdx.app.getApplicationListener()).setScreen(new GMapEditor());
		// the box's centre top and its bottom left corner
		device.tap(240, 548);
		// Adding a copy and making it current lets the next tap place a second flag while the
		// first keeps its saved 240, 564.
		GMapEditor.PlaneFlag second = GMapEditor.getCurPlane().copy();
		GMapEditor.addPlane(second);
		GMapEditor.setCurPlane(second);
		device.tap(50, 50);
		assertEquals("[]\nnum=1\nx=240\ny=564\npos=0\n\n[]\nnum=1\nx=0\ny=0\npos=0\n",
				new FileHandle(file).readString());
		GMapEditor.load(new FileHandle(file));
		assertEquals(2, GMapEditor.getPlanes().getChildren().size);
		GMapPlaneData data = ((GMapEditor.PlaneFlag) GMapEditor.getPlanes().getChild(1)).getPlaneData();
		assertEquals(0, data.getX());
		assertEquals(0, data.getY());
		GMapEditor.save(file);
		// Each plane is saved as one block followed by a blank line, so splitting on blank lines
		// gives one piece per plane, here two.
		assertEquals(2, new FileHandle(file).readString().split("\n\n").length);
		file.delete();
	}
}
