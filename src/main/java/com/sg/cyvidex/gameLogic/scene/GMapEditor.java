/*
 * Edits where planes sit on a map image, and reads and writes them as text files. The map is drawn
 * in a fixed 380 by 748 box with a 50-pixel border, and a shared Group of PlaneFlag markers
 * scrolls over it with arrow keys or the mouse wheel. Each scroll moves the Group, updatePos turns
 * its offset into the map position pos and shifts the map image to match, and the reload hook is
 * told. PlaneFlag converts between its spot on screen and its GMapPlaneData coordinates in both
 * directions, using the static box size, map size and direction flag. All state is static and
 * shared, so init must run before run, gScrolled, setPos or the touch listener, which use curPlane
 * or info.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GMapPlaneData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class GMapEditor extends GScreen {
	/**
	 * A cross marker for one plane, carrying its GMapPlaneData and a label group beside it; while
	 * it is the current plane, a locked flag ignores touches and blocks scrolling.
	 */
	public static class PlaneFlag extends GShooterTest.CrossLine {
		private Group info = new Group();
		private boolean locked = false;
		private GMapPlaneData planeData = new GMapPlaneData();

		public PlaneFlag(int size, Color color) {
			super(size, size, color);
			// Scale -1 on Y flips the label group, which cancels the flip the planes Group gets in
			// vertical mode.
			this.info.setScale(1.0F, -1.0F);
			this.info.setY(-10.0F);
			addActor(this.info);

			// Labels exist only for flags made after init has set startInit; earlier flags keep an
			// empty info group, which updateLabel then skips.
			if (GMapEditor.startInit) {
				initLabel();
			}
		}

		private void initLabel() {
			Label label = GUI.creatLabel("", Color.WHITE);
			this.info.addActor(label);
		}

		/**
		 * Shows pos, then the data x and y, for example "0 (240, 848)".
		 */
		private void updateLabel() {
			if (this.info.getChildren().size != 0) {
				((Label) this.info.getChildren().get(0))
				.setText(this.planeData.getPos() + " (" + this.planeData.getX() + ", " + this.planeData.getY() + ")");
			}
		}

		/**
		 * The copy takes the size, the current color and a copy of the data but no screen
		 * position; addPlane places it by calling updateFlagPoistion.
		 */
		public PlaneFlag copy() {
			PlaneFlag plane = new PlaneFlag(getW(), getColor());
			plane.planeData = this.planeData.copy();
			plane.updateLabel();
			return plane;
		}

		public GMapPlaneData getPlaneData() {
			return this.planeData;
		}

		public boolean isLocked() {
			return this.locked;
		}

		public void setLocked(boolean locked) {
			this.locked = locked;
		}

		/**
		 * Maps the flag's spot inside the box to map units, the inverse of updateFlagPoistion.
		 * With direction set, MAP_W 480 and pos 0, a flag at (240, 50) gives x = 190*480/380 = 240
		 * and y = 848 - 0 + 0 = 848. Both results are truncated to int.
		 */
		public void updateDataPosition() {
			float fx = getX();
			float fy = getY();

			float x;
			float y;
			if (GMapEditor.direction) {
				x = (fx - BORDER) * GMapEditor.MAP_W / RECT_W;
				y = 848.0F - (fy - BORDER) * 848.0F / RECT_H + this.planeData.getPos();
			} else {
				y = (fy - BORDER) * GMapEditor.MAP_H / RECT_H;
				x = (fx - BORDER) * 480.0F / RECT_W - this.planeData.getPos();
			}

			this.planeData.setX((int) x);
			this.planeData.setY((int) y);
			updateLabel();
		}

		/**
		 * Places the flag from its data. In vertical mode y becomes pos + 848 - y, so data y equal
		 * to pos lands at fy = 50 + 848*748/848 = 798, the far edge of the box. In horizontal mode
		 * pos is added to x before 480 units are scaled onto 380 pixels.
		 */
		public void updateFlagPoistion() {
			float x = this.planeData.getX();
			float y = this.planeData.getY();

			float fx;
			float fy;
			if (GMapEditor.direction) {
				y = this.planeData.getPos() + (848.0F - y);
				fx = BORDER + x * RECT_W / GMapEditor.MAP_W;
				fy = BORDER + y * RECT_H / 848.0F;
			} else {
				x += this.planeData.getPos();
				fx = BORDER + x * RECT_W / 480.0F;
				fy = BORDER + y * RECT_H / GMapEditor.MAP_H;
			}

			setPosition(fx, fy);
			updateLabel();
		}
	}

	public static GMapEditor me = null;

	/**
	 * The flag that touches move and whose lock stops scrolling; it is shown green and the others
	 * yellow.
	 */
	private static PlaneFlag curPlane;

	private static Label info;

	/**
	 * Box geometry in pixels: the map is drawn in a 380 by 748 rectangle, 50 pixels from the
	 * origin.
	 */
	private static final int BORDER = 50;
	private static final int RECT_W = 380;
	private static final int RECT_H = 748;
	static GShapeSprite rect;
	static GReload reload;
	/**
	 * Map size in map units; vertical mode uses MAP_W for x and a fixed 848 for y, horizontal mode
	 * uses MAP_H for y and a fixed 480 for x.
	 */
	private static int MAP_W = 480;
	private static int MAP_H = 848;
	/**
	 * Scroll offset in map units, derived from the planes Group offset by updatePos or set by
	 * setPos.
	 */
	private static int pos;
	/**
	 * Starts with no drawable, so the first initMap has no texture to dispose.
	 */
	private static Image mapImage = new Image();

	private static boolean startInit = false;

	/**
	 * true scrolls the map vertically and false horizontally; every coordinate formula branches on
	 * it.
	 */
	private static boolean direction = true;

	private static Group planes = new Group();

	/**
	 * Keeps any hook set earlier through setReload, and installs a do-nothing one only when none
	 * exists, so later reload() and setFocus() calls have a target.
	 */
	public GMapEditor() {
		me = this;
		if (reload == null)
			reload = new GReload() {
				@Override
				public void reload() {
				}
				
				@Override
				public void setFocus() {
				}
			};
	}

	public static void addPlane(PlaneFlag plane) {
		planes.addActor(plane);
		plane.updateFlagPoistion();
	}

	/**
	 * Touch coordinates arrive in the planes Group's local space, the same space flag positions
	 * use, so the point goes straight to setPosition. Returning true from touchDown is what lets
	 * the same touch go on to deliver touchDragged. Each call adds one more listener.
	 */
	public static void addPlanesListener() {
		planes.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!GMapEditor.curPlane.isLocked()) {
					GMapEditor.curPlane.setPosition(x, y);
					GMapEditor.curPlane.updateDataPosition();
					GMapEditor.reload.reload();
				}
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (!GMapEditor.curPlane.isLocked()) {
					GMapEditor.curPlane.setPosition(x, y);
					GMapEditor.curPlane.updateDataPosition();
					GMapEditor.reload.reload();
				}
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
	}

	public static PlaneFlag getCurPlane() {
		return curPlane;
	}

	public static Group getPlanes() {
		return GMapEditor.planes;
	}

	public static int getPos() {
		return pos;
	}

	/**
	 * Loads an image from an absolute path and fits it to the box. Vertical mode scales by
	 * 380/MAP_W and -748/848 and anchors at y = 798, so the negative scale draws it downward into
	 * the box.
	 */
	public static void initMap(String path) {
		try {
			// If the texture fails to load, the current image stays and the error is thrown on.
			TextureRegion imgRegion = new TextureRegion(new Texture(Gdx.files.absolute(path)));
			GStage.removeActor(GLayer.bottom, mapImage);
			// The previous map's texture goes with its image.
			if (mapImage.getDrawable() != null)
				((TextureRegionDrawable) mapImage.getDrawable()).getRegion().getTexture().dispose();
			mapImage = new Image(imgRegion);
			GStage.addToLayer(GLayer.bottom, mapImage);
			if (imgRegion != null)
				if (direction) {
					mapImage.setScaleX((float) RECT_W / MAP_W);
					mapImage.setScaleY(-RECT_H / 848.0F);
					mapImage.setPosition(BORDER, RECT_H + BORDER);
				} else {
					// The box width over the fixed map width.
					mapImage.setScaleX(RECT_W / 480.0F);
					mapImage.setScaleY((float) RECT_H / MAP_H);
					mapImage.setPosition(BORDER, BORDER);
				}
		} catch (Exception e) {
			throw new GdxRuntimeException("读取文件错误: " + path, e);
		}
	}

	/**
	 * Lines before the first line starting with '[' are passed over. Then each "[name]" line
	 * starts a yellow flag, and GMapPlaneData.load reads that flag's data from the same reader
	 * before scanning resumes; other lines are skipped.
	 */
	public static void load(FileHandle file) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(file.read()), 512);
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (!line.equals("") && line.charAt(0) == '['){
					break;
				}
				int colonIndex = line.indexOf("=");
				if (colonIndex >= 0) {
					line.substring(0, colonIndex).trim();
					line.substring(colonIndex + 1).trim();
				}
			}

			// Old flags are removed even when the file has no sections; curPlane is left as it
			// was.
			planes.clearChildren();
			while (line != null) {
				line = line.trim();
				if(!(line.equals(""))){
					if((line.charAt(0) == '[')&&(line.charAt(line.length()-1) == ']')){
						PlaneFlag planeFlag = new PlaneFlag(8, Color.YELLOW);
						planeFlag.getPlaneData().setName(line.substring(1, line.length()-1));
						planeFlag.getPlaneData().load(reader);
						planeFlag.updateFlagPoistion();
						
						planes.addActor(planeFlag);
					}
				}
				line = reader.readLine();
			}
			if (reader != null)
				reader.close();
		} catch (IOException ex) {
			throw new GdxRuntimeException("读取文件错误: " + file, ex);
		} finally {
			StreamUtils.closeQuietly(reader);
		}
	}

	public static void removePlane(PlaneFlag flag) {
		planes.removeActor(flag);
	}

	/**
	 * Writes each flag's data in child order, with one newline between entries and none before the
	 * first or after the last. Every child of planes must be a PlaneFlag, or the cast fails.
	 */
	public static void save(File file) {
		FileWriter writer = null;
		try {
			writer = new FileWriter(file);

			SnapshotArray<Actor> snapshot = planes.getChildren();
			int lineCount = 0;
			
			for (int i = 0; i < snapshot.size; i++) {
				PlaneFlag p = (PlaneFlag) snapshot.get(i);
				
				if (lineCount++ > 0)
					writer.write("\n");

				p.getPlaneData().save(writer);
			}
			if (writer != null)
				writer.close();
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error saving data: " + file, ex);
		} finally {
			StreamUtils.closeQuietly(writer);
		}
	}

	/**
	 * The previous current flag turns yellow and the new one green; the argument must not be null.
	 */
	public static void setCurPlane(PlaneFlag curPlane) {
		if (GMapEditor.curPlane != null) {
			GMapEditor.curPlane.setColor(Color.YELLOW);
		}
		GMapEditor.curPlane = curPlane;
		GMapEditor.curPlane.setColor(Color.GREEN);
	}

	public static void setDirection(boolean direction) {
		GMapEditor.direction = direction;
	}

	public static void setMAP_H(int mAP_H) {
		MAP_H = mAP_H;
	}

	public static void setMAP_W(int mAP_W) {
		MAP_W = mAP_W;
	}

	public static void setPlanes(Group planes) {
		GMapEditor.planes = planes;
	}

	/**
	 * Moves the Group and map image to show pos, using integer arithmetic in vertical mode: pos
	 * 100 gives y = 74800/848 + 848 = 88 + 848 = 936, with the image at 886. info must already
	 * exist, so init comes first.
	 */
	public static void setPos(int pos) {
		if (direction) {
			float y = pos * RECT_H / 848 + 848;
			planes.setY(y);
			mapImage.setY(y - BORDER);
		} else {
			float x = pos * RECT_W / 480;
			planes.setX(x);
			mapImage.setX(x + BORDER);
		}

		GMapEditor.pos = pos;
		info.setText("pos: " + pos);
	}

	public static void setReload(GReload reload) {
		GMapEditor.reload = reload;
	}

	/**
	 * Uses the current flag's own stored pos, not the editor's pos; with no current flag nothing
	 * moves.
	 */
	public static void updatePlanesPosition() {
		if (curPlane != null) {
			float pos = curPlane.planeData.getPos();
			if (direction) {
				planes.setY(pos * RECT_H / 848.0F + 848.0F);
			} else {
				planes.setX(-pos * RECT_W / 480.0F);
			}
		}
	}

	/**
	 * Vertical mode: a Group at y = 868 gives pos = 20*848/748 = 22 after truncation. The map
	 * image is kept 50 pixels from the Group offset so both scroll together.
	 */
	public static void updatePos() {
		float planeX = planes.getX();
		float planeY = planes.getY();
		if (direction) {
			pos = (int) ((planeY - 848.0F) * 848.0F / RECT_H);
			mapImage.setY(planeY - BORDER);
		} else {
			pos = (int) (480.0F * planeX / RECT_W);
			mapImage.setX(planeX + BORDER);
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public void gEnter(InputEvent event, float x, float y, int pointer, Actor other) {
		reload.setFocus();
	}

	@Override
	public boolean gKeyDown(int keycode) {
		return true;
	}

	@Override
	public boolean gKeyUp(int keycode) {
		return true;
	}

	@Override
	public boolean gMouseMoved(InputEvent event, float x, float y) {
		if (reload != null){
			reload.setFocus();
		}
		return true;
	}

	/**
	 * Each wheel step moves the Group 20 pixels. Amount -1 moves back toward the start and is
	 * clamped there (y at least 848, x at most 0), and 1 moves forward without limit. Other
	 * amounts do nothing.
	 */
	@Override
	public boolean gScrolled(InputEvent event, float x, float y, int amount) {
		if (!curPlane.isLocked()) {
			boolean isDealed = false;
			switch (amount) {
			case -1: {
				if (direction) {
					planes.moveBy(0.0F, -20.0F);
					planes.setY(Math.max(848.0F, planes.getY()));
					isDealed = true;
				}
				else {
					planes.moveBy(20.0F, 0.0F);
					planes.setX(Math.min(0.0F, planes.getX()));
					isDealed = true;
				}
				break;
			}
			case 1: {
				if (direction) {
					planes.moveBy(0.0F, 20.0F);
					isDealed = true;
				}
				else {
					planes.moveBy(-20.0F, 0.0F);
					isDealed = true;
				}
				break;
			}
			}

			if (isDealed) {
				updatePos();
				reload.reload();
				info.setText("pos: " + pos);
			}
		}

		return true;
	}

	@Override
	public boolean gTouchDown(int x, int y, int pointer, int button) {
		return true;
	}

	@Override
	public void init() {
		// Set first so the flag made below gets a label.
		startInit = true;
		rect = new GShapeSprite();
		rect.setColor(Color.RED);
		rect.createRectangle(false, BORDER, BORDER, RECT_W, RECT_H);

		info = GUI.creatLabel("pos: 0", Color.WHITE);
		info.setPosition(BORDER, BORDER);

		// A fresh Group replaces any earlier one, including one given through setPlanes.
		planes = new Group();

		PlaneFlag plane = new PlaneFlag(8, Color.YELLOW);
		plane.getPlaneData().setNum(1);

		// Vertical mode flips the Group and lifts it to y = 848. The huge height lets a touch
		// anywhere along the scrolled length hit the Group itself and reach the listener.
		if (direction) {
			planes.setWidth(480.0F);
			planes.setHeight(Integer.MAX_VALUE);
			planes.setScale(1.0F, -1.0F);
			planes.setPosition(0.0F, 848.0F);
		} else {
			planes.setWidth(Integer.MAX_VALUE);
			planes.setHeight(848.0F);
		}
		// The flag is added and made current before the listener, run or gScrolled can use
		// curPlane.
		addPlane(plane);
		setCurPlane(plane);
		addPlanesListener();

		// The map goes on the bottom layer so the box, label and flags draw over it; planes is
		// added last in the sprite layer.
		GStage.addToLayer(GLayer.bottom, mapImage);
		GStage.addToLayer(GLayer.sprite, rect);
		GStage.addToLayer(GLayer.sprite, info);
		
		GStage.addToLayer(GLayer.sprite, planes);
	}

	/**
	 * Runs every frame. A held key moves the Group 10 pixels per frame with the same clamps as
	 * gScrolled, then pos, the hook and the label are updated.
	 */
	@Override
	public void run() {
		boolean isDealed = true;

		if (!curPlane.isLocked()) {
			if (direction) {
				// Up wins over down, and left wins over right, when both are held.
				if (isKeyPressed(Keys.UP)) {
					planes.moveBy(0.0F, -10.0F);
					planes.setY(Math.max(848.0F, planes.getY()));
				}/*it has its priority.*/ 
				else if (isKeyPressed(Keys.DOWN)) {
					planes.moveBy(0.0F, 10.0F);
				}
				else
					isDealed = false;
			} else {
				if (isKeyPressed(Keys.LEFT)) {
					planes.moveBy(10.0F, 0.0F);
					planes.setX(Math.min(0.0F, planes.getX()));
				}/*it has its priority.*/ 
				else if (isKeyPressed(Keys.RIGHT)) {
					planes.moveBy(-10.0F, 0.0F);
				}
				else{
					isDealed = false;
				}
			}

			if (isDealed) {
				updatePos();
				reload.reload();
				info.setText("pos: " + pos);
			}
		}
	}

}
