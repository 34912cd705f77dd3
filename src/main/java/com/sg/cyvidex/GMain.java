/*
 * Bootstraps the game: it sizes the stage to the device's aspect ratio, registers a back-key
 * handler, and opens the loading screen. Each screen factory builds a new instance per call.
 * Screens record themselves through setScreenId, and runBackKey picks its action from that shared
 * static value. On dispose, GPool and GParticleSystem run saveAllFreeMin before the base class
 * disposes.
 */
package com.sg.cyvidex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.transitions.GTransitionSlice;
import com.sg.cyvidex.core.util.GDevice;
import com.sg.cyvidex.core.util.GDirectedGame;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GShapeTools;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GPool;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.DialogIntereface;
import com.sg.cyvidex.gameLogic.scene.GAchievement;
import com.sg.cyvidex.gameLogic.scene.GCgScreen;
import com.sg.cyvidex.gameLogic.scene.GEvaluation;
import com.sg.cyvidex.gameLogic.scene.GLoad;
import com.sg.cyvidex.gameLogic.scene.GMagicalPlane;
import com.sg.cyvidex.gameLogic.scene.GMainScene;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GOpenScreen;
import com.sg.cyvidex.gameLogic.scene.GSelectBoss;
import com.sg.cyvidex.gameLogic.scene.GSelectPlane;
import com.sg.cyvidex.gameLogic.scene.GSelectRank;
import com.sg.cyvidex.gameLogic.scene.GStrengthenPlane;
import com.sg.cyvidex.gameLogic.scene.GpassGameScreen;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

/**
 * 游戏实现类
 */
public class GMain extends GDirectedGame {

	public static boolean isDebug = false;

	// 游戏的宽高
	public static final int GAME_WIDTH = 480;
	/**
	 * Logical design resolution; init keeps the width fixed at 480, and the border callbacks draw
	 * at these edges.
	 */
	public static final int GAME_HEIGHT = 848;

	public static final boolean isTest = false;
	public static final int testType = GMain.TEST_MAP;

	public static final int TEST_SHOOTER = 0;
	public static final int TEST_PARTICLE = 1;
	public static final int TEST_MAP = 2;
	/**
	 * Screen ids; each screen sets screenId to its own and runBackKey switches on the value.
	 */
	public static final byte ACHIVEMENT_ID = 0;
	public static final byte MENU_ID = 1;
	public static final byte SELECT_PLANE_ID = 2;
	public static final byte SELECT_RANK_ID = 3;
	public static final byte SELECT_BOSS_ID = 4;
	public static final byte MAGIC_PALNE_ID = 5;

	public static final byte STRENGHTEN_PLANE_ID = 6;
	public static final byte PLAYUI_ID = 7;
	public static final byte EVALUATION_ID = 8;
	public static GMain me;
	/**
	 * 自定义的弹出框
	 */
	public static DialogIntereface dialog;

	public static GScreen cgScreen() {
		return new GCgScreen();
	}

	public static GScreen menuScreen() {
		return new GMenu();
	}

	public static GScreen openScreen() {
		return new GOpenScreen();
	}

	public static GScreen upgradeScreen() {
		return new GStrengthenPlane();
	}

	/**
	 * Same screen class as selectPlaneScreen; both return a fresh GSelectPlane.
	 */
	public static GScreen planeScreen() {
		return new GSelectPlane();
	}

	public static GScreen selectBossScreen() {
		return new GSelectBoss();
	}

	public static GScreen evaluationScreen() {
		return new GEvaluation();
	}


	public static GScreen selectPlaneScreen() {
		return new GSelectPlane();
	}

	public static GScreen magicalPlaneScreen() {
		return new GMagicalPlane();
	}

	public static GScreen winScreen() {
		return new GpassGameScreen();
	}

	/**
	 * 游戏适配屏幕高
	 */
	public static int screenHeight = 0;

	public static GScreen achievementScreen() {
		return new GAchievement();
	}

	/**
	 * 关卡选择场景
	 */
	public static GScreen selectRankScreen() {
		return new GSelectRank();
	}

	/**
	 * 加载场景
	 */
	public static GScreen loadScreen() {
		return new GLoad();
	}

	public static GScreen gameScreen() {
		return new GMainScene();
	}

	/**
	 * Stays -1 until a screen calls setScreenId; runBackKey has no case for -1.
	 */
	public static int screenId = -1;

	public static GScreen shooterTestScreen;
	public static GScreen mapEditorScreen;

	public static void setScreenId(int id) {
		GMain.screenId = id;
	}

	/**
	 * 游戏分辨率适配
	 */
	private void init() {

		float width = GAME_WIDTH;
		float height = GAME_HEIGHT;
		// Device width divided by height, so portrait screens give values below 1.
		float ratio = ((float) Gdx.graphics.getWidth())
				/ Gdx.graphics.getHeight();
		float offX = 0;
		float offY = 0;
		if (ratio == 0) {
			// 防0
			width = GAME_WIDTH;
			height = GAME_HEIGHT;
			offX = 0;
			offY = 0;
		} else if (ratio < 0) {
			width = ratio * GAME_HEIGHT;
			height = GAME_HEIGHT;
			offX = (GAME_WIDTH - width) / 2;
			offY = 0;
		} else if (ratio > 0) {
			// Width stays 480 and height follows the device shape, e.g. 1080x1920 gives ratio
			// 0.5625 and height 480/0.5625 ≈ 853.33.
			width = GAME_WIDTH;
			height = GAME_WIDTH / ratio;
			// Rounded to the nearest int (853 in the example above); only this branch sets it, so
			// it stays 0 otherwise.
			screenHeight = (int) (height + 0.5f);
			offY = 0;
			offX = 0;
		} else {
			// 宽高均为0时比例为NaN，直接使用屏幕尺寸
			width = Gdx.graphics.getWidth();
			height = Gdx.graphics.getHeight();
			offX = 0;
			offY = 0;
		}

		// Local captured by both border callbacks below, so both bands are drawn in black.
		Color color = Color.BLACK;

		GStage.init(width, height, offX, offY, new GStage.StageBorder() {
			@Override
			public void drawHorizontalBorder(SpriteBatch batch,
					float stageWidth, float yBorderHeight) {
				// Two bands spanning the stage width, one anchored at yBorderHeight and one at
				// GAME_HEIGHT, each given height -yBorderHeight.
				GShapeTools.drawRectangle(batch, color, 0, yBorderHeight,
						stageWidth, -yBorderHeight, true);
				GShapeTools.drawRectangle(batch, color, 0, GAME_HEIGHT,
						stageWidth, -yBorderHeight, true);
			}

			@Override
			public void drawVerticalBorder(SpriteBatch batch,
					float stageHeight, float xBorderWidth) {
				// Vertical counterpart: one band anchored at xBorderWidth and one at GAME_WIDTH,
				// each given width -xBorderWidth and the full stage height.
				GShapeTools.drawRectangle(batch, color, xBorderWidth, 0,
						-xBorderWidth, stageHeight, true);
				GShapeTools.drawRectangle(batch, color, GAME_WIDTH, 0,
						-xBorderWidth, stageHeight, true);
			}
		});
	}

	@Override
	public void create() {

		GDevice.setDeviceKeyListener(new GDevice.GDeviceKeyListener(false, true) {
			@Override
			public void runMenuKey() {
			}

			@Override
			public void runBackKey() {
				// Runs on every back press, even for screen ids with no case below.
				GTransitionSlice.init(0.3f, 2, 240, Interpolation.circleOut);
				// SELECT_RANK_ID and -1 have no case, so the back key does nothing there.
				switch (screenId) {
				case EVALUATION_ID:
					// Tutorial flag 7 gates the back key here and on the strengthen screen; until
					// it is set, back does nothing there.
					if (GPlayData.getIsTeached(7)) {
						GUITools.exitDialog(1);
					}
					break;
				case PLAYUI_ID:
					// Pause order: build the pause group, scale it in, show the mask, then pause
					// the scene.
					GPlayUI.initPause();
					GPlayUI.pauseGroup.addAction(Actions.scaleTo(1, 1, 0.3f,
							Interpolation.elasticOut));
					GPlayUI.gShapeMask.setVisible(true);
					GScene.pauseGame(true);
					break;
				case STRENGHTEN_PLANE_ID:
					if (GPlayData.getIsTeached(7)) {
						GStrengthenPlane.me.setScreen(GMain.menuScreen());
					}
					break;
				case MAGIC_PALNE_ID:
					// Back from the magical-plane screen returns to plane selection, not to the
					// menu.
					GSelectRank.me.setScreen(GMain.selectPlaneScreen());
					break;
				case SELECT_BOSS_ID:
					GSelectBoss.me.setScreen(GMain.menuScreen());
					break;
				case SELECT_PLANE_ID:
					GSelectPlane.me.setScreen(GMain.menuScreen());
					break;
				case MENU_ID:
					// The menu passes 0 to exitDialog, while evaluation passes 1.
					GUITools.exitDialog(0);
					break;
				case ACHIVEMENT_ID:
					GAchievement.me.setScreen(GMain.menuScreen());
					break;
				}
			}
		});
		// 进行游戏相关初始化工作
		init();
		// init runs first so GStage has its size before the loading screen is set; the loading
		// group is built after that.
		setScreen(loadScreen());
		GLoad.initLoadingGroup();
	}

	@Override
	public void dispose() {
		System.out.println("############## gmain dispose");
		// Pool and particle data are saved before super.dispose tears the game down.
		GPool.saveAllFreeMin();
		GParticleSystem.saveAllFreeMin();
		super.dispose();
	}
}
