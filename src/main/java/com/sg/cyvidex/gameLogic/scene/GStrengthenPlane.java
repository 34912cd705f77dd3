/*
 * Runs the part-upgrade screen, where the player picks one of six parts, sees its price and stats,
 * spends crystals to raise it up to level 5, or opens a purchase dialog. init calls initRes first,
 * because it loads the atlases and creates the groups that drawBg, drawMoney, drawParts and
 * drawBottomButton then fill and animate in. The static partId holds the selection; it drives
 * drawPartsInfo, whose upgrade button calls drawLevelUp to charge crystals, reveal a star, rebuild
 * the money display and award achievements through addAch. drawPay builds a modal dialog whose
 * confirm button sends GMessage codes. dispose clears the ui layer and unloads the atlases, while
 * static fields such as partId keep their values for the next visit.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.MainActivity;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.transitions.GTransitionSlice;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GStrRes;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.game.GUpgradeData;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

public class GStrengthenPlane extends GScreen {

	/**
	 * Set by the constructor and cleared in dispose, so it points to the live screen only between
	 * those two calls.
	 */
	public static  GStrengthenPlane me;
	/**
	 * Loaded in initRes and unloaded in dispose, so regions taken from these atlases are only
	 * valid between those calls.
	 */
	TextureAtlas selectAtlas;
	TextureAtlas strengthAtlas;
	TextureAtlas strengthBgAtlas;
	TextureAtlas supplyAtlas;

	

	Group topGroup;
	Group bottomgGroup;// bottom 布局用的组
	/**
	 * Rebuilt by drawMoney, which removes the previous group first; numSprite is the counter
	 * inside it that run refreshes.
	 */
	static Group moneyGroup;
	static GNumSprite numSprite;

	/**
	 * One group per part slot, indexed like partsPosition and levelImage; each holds the part
	 * image, its overlay, a marker image and the star column from drawLevel.
	 */
	static Group[] buttonGroups = new Group[6];
	/**
	 * Highlight drawn behind the selected part, placed 13 px left and 8 px down from that part's
	 * slot position.
	 */
	static Image partBgImage;
	static Group partGroup;
	Group partInfoGroup;
	Image[] partsImages = new Image[6];
	static boolean isEvalution;// 试用界面的星级评定进入强化界面
	/**
	 * Star images as [part id][star index]; star j sits at y 32 + j*21, and a part at level L
	 * shows stars 5-L to 4, so level 2 shows stars 3 and 4.
	 */
	static Image[][] levelImage = new Image[6][5];
	/**
	 * Corner of each of the six part slots, indexed by part id; drawParts, the highlight placement
	 * and addtempActor all read it.
	 */
	static int[][] partsPosition = { { 20, 70 }, { 320, 70 }, { 20, 240 },
			{ 320, 240 }, { 20, 400 }, { 320, 400 } };
	GShapeSprite gShapeSprite;
	/**
	 * Selected part, or -1 for none; being static it outlives dispose, and initRes only resets it
	 * to 0 when teach flag 12 or 8 is set.
	 */
	public static int partId = -1;

	/**
	 * Holds the stars of the part last passed to drawLevel; each call replaces the reference.
	 */
	Group levelGroup;
	/**
	 * Carriers for the level-up particle action, recreated on each drawLevelUp or drawLevelMax
	 * call and added to that part's group.
	 */
	Group upGroup;
	Group upMaxGroup;
	GUpgradeData data;

	// pay
	Group payGroup;
	/**
	 * Which pay-dialog option is chosen; true adds message 14 on confirm, and drawPay resets it
	 * whenever it builds the dialog for index 0, 1 or 3.
	 */
	static boolean isBuyGift;
	/**
	 * Position of the part description image inside partInfoGroup.
	 */
	static final int INFO_X = 24, INFO_Y = 532;
	/**
	 * Number shown on the second option of the gift dialog; this class only displays it.
	 */
	static final int BUY_MONEY = 10000;

	/**
	 * Copy of part slot 1's image and overlay, handed to the teaching overlay in init.
	 */
	Group tempTotalGroup;

	public GStrengthenPlane() {
		me = this;
	}

	/**
	 * Copies the current crystal count into the counter built by drawMoney on each call, so
	 * drawMoney must have run before the first call.
	 */
	@Override
	public void run() {
		numSprite.setNum(GPlayData.getCrystal());
	}

	@Override
	public void init() {
		// drawMoney waits 0.9 s, matching the 0.9 s entrance moves in drawBg and drawBottomButton,
		// then fades in over 0.3 s.
		GMain.setScreenId(GMain.STRENGHTEN_PLANE_ID);
		initRes();
		drawBg();
		drawMoney(0.9f, 0.3f);
		drawParts();
		drawBottomButton();
		// Teach step 8 is shown only while its flag is unset; the overlay gets the slot-1 copy
		// built by addtempActor.
		if (!GPlayData.getIsTeached(8)) {
			addtempActor();
			GMenu.drawTeach(this, 8, GStrRes.teach13.get().split("\n"),
					tempTotalGroup);
		}
		// Read after drawTeach, so flag 12 is set here only if flag 8 is set by this point; flag
		// 12 unlocks the buy button in drawPartsInfo.
		if (GPlayData.getIsTeached(8))
			GPlayData.setIsTeached(12, true);
		GUITools.addAchtolayer();
	}

	/**
	 * Rebuilds part 1's visuals ("036" is part 1's region, as drawParts names part i as 35 + i) at
	 * slot 1's position with the same 109 x 144 size.
	 */
	void addtempActor() {
		tempTotalGroup = new Group();
		Button button = GUI.creatButton(strengthAtlas.findRegion("036"));
		button.setPosition(0, 27);
		Image tempImage = new Image(strengthAtlas.findRegion("036-2"));
		tempTotalGroup.setPosition(partsPosition[1][0], partsPosition[1][1]);
		tempTotalGroup.setWidth(109);
		tempTotalGroup.setHeight(144);
		tempTotalGroup.setOrigin(240, 424);
		tempTotalGroup.addActor(button);
		tempTotalGroup.addActor(tempImage);
	}

	/**
	 * partGroup is scaled to 0.9 about (240, screenHeight / 2), so the whole part grid shrinks
	 * toward that point.
	 */
	void initRes() {
		selectAtlas = GAssetsManager
				.getTextureAtlas("ui/select_plane.pack");
		strengthBgAtlas = GAssetsManager
				.getTextureAtlas("ui/strenthen_plane_bg.pack");
		strengthAtlas = GAssetsManager
				.getTextureAtlas("ui/strenthen_plane.pack");
		supplyAtlas = GAssetsManager
				.getTextureAtlas("ui/supply.pack");

		topGroup = new Group();
		bottomgGroup = new Group();
		partGroup = new Group();
		partGroup.setOriginX(240);
		partGroup.setOriginY(GMain.screenHeight / 2);
		partGroup.setScale(0.9f);
		partInfoGroup = new Group();

		// With neither teach flag set, partId keeps its value from an earlier visit, which is -1
		// on the first visit.
		if (GPlayData.getIsTeached(12) || GPlayData.getIsTeached(8))
			partId = 0;
	}

	/**
	 * Places the backdrop and particle, then starts the entrance moves: the side images shift 17
	 * px inward, and topGroup and bottomgGroup move by 168 and -192 in y, all over 0.9 s.
	 */
	private void drawBg() {
		Image image;
		image = new Image(strengthBgAtlas.findRegion("024"));
		image.setPosition(0, 164);
		GStage.addToLayer(GLayer.ui, image);
		GParticleSystem dcParticle = GScene.getParticleSystem("ui_strenth_dianci");
		dcParticle.create(480 / 2, 700 / 2);
		
		image = new Image(selectAtlas.findRegion("003"));
		// Mirrored so the same region serves as the opposite edge; with scaleX -1 and origin 0 it
		// draws to the left of its x.
		image.setScaleX(-1);
		image.setPosition(0, 0);
		image.addAction(Actions.moveBy(17, 0, 0.9f));
		GStage.addToLayer(GLayer.ui, image);

		image = new Image(selectAtlas.findRegion("003"));
		image.setPosition(480, 0);
		image.addAction(Actions.moveBy(-17, 0, 0.9f));
		GStage.addToLayer(GLayer.ui, image);

		image = new Image(selectAtlas.findRegion("001"));
		// Starts 168 below topGroup's origin, so the 168 move on topGroup brings it to y 0.
		image.setPosition(0, -168);
		topGroup.addActor(image);

		image = new Image(selectAtlas.findRegion("002"));
		bottomgGroup.setPosition(0, GMain.screenHeight);
		bottomgGroup.addActor(image);

		image = new Image(strengthAtlas.findRegion("001"));
		image.setPosition(5, -158);
		topGroup.addActor(image);

		topGroup.addAction(Actions.moveBy(0, 168, 0.9f));
		GStage.addToLayer(GLayer.ui, topGroup);

		bottomgGroup.addAction(Actions.moveBy(0, -192, 0.9f));
		GStage.addToLayer(GLayer.ui, bottomgGroup);

	}

	/**
	 * Static fields such as partId, isEvalution and buttonGroups are left as they are here and
	 * carry into the next visit.
	 */
	@Override
	public void dispose() {
		GStage.clearLayer(GLayer.ui);
		GAssetsManager.unloadTextureAtlas("ui/select_plane.pack");
		GAssetsManager
				.unloadTextureAtlas("ui/strenthen_plane_bg.pack");
		GAssetsManager
				.unloadTextureAtlas("ui/strenthen_plane.pack");
		GAssetsManager
				.unloadTextureAtlas("ui/supply.pack");
		GMain.setScreenId(-1);
		me = null;
	}

	/**
	 * Non-selected groups go into partGroup first, then the highlight, then the selected group, so
	 * the selected part draws over the highlight. With no selection all six groups are added, and
	 * the highlight is hidden and left out of partGroup.
	 */
	void drawParts() {
		partBgImage = new Image(strengthAtlas.findRegion("050"));
		for (int i = 0; i < partsPosition.length; i++) {
			float x = partsPosition[i][0];
			float y = partsPosition[i][1];
			buttonGroups[i] = new Group();
			// Region names are "0" plus 35 + i, so parts 0 to 5 use "035" to "040", and their
			// overlays the same names with "-2".
			Image img = new Image(strengthAtlas.findRegion("0" + (35 + i)
					+ "-2"));
			Image new_Image = new Image(strengthAtlas.findRegion("061"));
			partsImages[i] = new Image(strengthAtlas.findRegion("0" + (35 + i)));
			partsImages[i].setOrigin(partsImages[i].getWidth() / 2,
					partsImages[i].getHeight() / 2);
			partsImages[i].setPosition(0, 27);
			buttonGroups[i].setPosition(x, y);
			buttonGroups[i].setWidth(109);
			buttonGroups[i].setHeight(144);
			buttonGroups[i].setOrigin(buttonGroups[i].getWidth() / 2,
					buttonGroups[i].getHeight() / 2);
			new_Image.setPosition(partsImages[i].getWidth(), 25);
			final int index = i;
			partsImages[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("button.ogg");
					// Tapping the part that is already selected only plays the sound.
					if (partId != index) {
						// When nothing was selected yet, this treats part 0 as the old selection
						// so swapActor gets a valid array index, and puts the highlight and part 0
						// last as drawParts does for a selection.
						if (partId == -1) {
							partId = 0;
							partGroup.addActor(partBgImage);
							buttonGroups[0].toFront();
						}
						partBgImage.setVisible(true);
						partBgImage
								.setPosition(partsPosition[index][0] - 13,
										partsPosition[index][1] - 8);
						// The old selection sits right after the highlight, so swapping draw slots
						// moves the new part there. For example, tapping part 3 turns g1..g5,
						// highlight, g0, info into g1, g2, g0, g4, g5, highlight, g3, info.
						partGroup.swapActor(buttonGroups[partId],
								buttonGroups[index]);
						partId = index;
						buttonGroups[index].setColor(1, 1, 1, 1);
						drawPartsInfo();
					}
					// Returning true keeps this listener receiving the touchUp of the same touch.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				}
			});
			buttonGroups[i].addActor(partsImages[i]);
			buttonGroups[i].addActor(img);
			buttonGroups[i].addActor(new_Image);
			drawLevel(0, 0, i);
			// The selected slot is held back here and added after the highlight below.
			if (i != partId)
				partGroup.addActor(buttonGroups[i]);
		}
		if (partId == -1) {
			partBgImage.setVisible(false);
		} else {
			partBgImage.setPosition(partsPosition[partId][0] - 13,
					partsPosition[partId][1] - 8);
			partBgImage.setScale(0.8f);
			// The highlight pops from 0.8 to full size with a swing ease.
			partBgImage.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
		}
		if (partId != -1) {
			partGroup.addActor(partBgImage);
			partGroup.addActor(buttonGroups[partId]);
		}
		// partGroup starts transparent and fades in over 0.9 s; the info panel is added to it, so
		// the panel's alpha follows.
		partGroup.setColor(1, 1, 1, 0);
		partGroup.addAction(Actions.fadeIn(0.9f));
		drawPartsInfo();
		GStage.addToLayer(GLayer.ui, partGroup);
	}

	/**
	 * Star i is hidden when i <= 4 - level, so level 0 hides all five and level 5 or more hides
	 * none.
	 */
	void drawLevel(int x, int y, int id) {
		levelGroup = new Group();
		int level = GUpgradeData.getData(id).getLevel();
		for (int i = 4; i >= 0; i--) {
			levelImage[id][i] = new Image(strengthAtlas.findRegion("062"));
			levelImage[id][i].setPosition(x + 109, 32 + y + i * 21);
			if (i <= 4 - level) {
				levelImage[id][i].setVisible(false);
			}
			levelGroup.addActor(levelImage[id][i]);
		}
		buttonGroups[id].addActor(levelGroup);
	}
	
	
	/**
	 * Raises the selected part to full level in one call, revealing each hidden star index 0 to 4
	 * - level with a particle. The loop bound uses the level read before the first levelMax call.
	 * Data comes from partId while images and groups come from id, so the two agree only when id
	 * equals partId.
	 */
	public void drawLevelMax(int id) {
		if (partId != -1) {

			upMaxGroup = new Group();
			GUpgradeData data = GUpgradeData.getData(partId);
			int level = data.getLevel();
			if (level < 5) {
				GParticleSystem upParticle = GScene.getParticleSystem("ui_strenth_uplevel");
							
				for (int i = 4; i >= level; i--) {
					
					// The particle goes at (122, 45 + j*21) for star j = 4 - i, which is 13 px off
					// that star's corner (109, 32 + j*21) in both x and y.
					GSimpleAction action = GUITools.getAction(upParticle, 122, (4 - i) * 21+45, upMaxGroup, 0);
					upMaxGroup.addAction(action);
					buttonGroups[id].addActor(upMaxGroup);
					levelImage[id][4 - i].setVisible(true);
					data.levelMax();
					addAch(id);
					drawPartsInfo();
				}
			}
		}
	}
	
	/**
	 * Callers check the price first, as the upgrade button does. The star revealed is index 4 -
	 * level, the highest hidden one: at level 2 stars 0 to 2 are hidden, and showing star 2 leaves
	 * the display at level 3.
	 */
	void drawLevelUp(int id) {
		if (partId != -1) {
			upGroup = new Group();
			// Achievement 19 is completed here and again inside addAch.
			GAchieveData.complete(19);
			GUpgradeData data = GUpgradeData.getData(partId);
			int level = data.getLevel();
			if (level < 5) {
				GParticleSystem upParticle = GScene.getParticleSystem("ui_strenth_uplevel");
				GSimpleAction action = GUITools.getAction(upParticle, 122, (4 - level) * 21 + 45, upGroup, 0);
				upGroup.addAction(action);
				buttonGroups[id].addActor(upGroup);

				levelImage[id][4 - level].setVisible(true);

				// The price is read before levelUp, so the charge is for the current level;
				// drawMoney(0, 0) then rebuilds the counter with no delay and no animation time.
				GPlayData.reduceCrystal(data.getPrice(data.getLevel()));
				moneyGroup.remove();
				drawMoney(0, 0);
				data.levelUp();

				addAch(id);

			}
		}
	}

	/**
	 * Completes achievement 19 on each call, and 20 + id (20 to 25) once part id is at level 5 or
	 * more.
	 */
	static void addAch(int id) {
		GAchieveData.complete(19);
		if (GUpgradeData.data[id].getLevel()>= 5) {
			GAchieveData.complete(20 + id);
		}
		// The loop stops at the first part below level 5, so the i == 5 test is reached only when
		// all six parts qualify; with part 3 at level 4 the loop stops at i = 3.
		for (int i = 0; i < 6 && GUpgradeData.data[i].getLevel() >= 5; i++)// 检测6个部件是不是都拥有5级
			if (i == 5)
				GAchieveData.complete(26);
	}

	/**
	 * The group stays invisible for delay seconds, then fades in over duration while the number
	 * shrinks from 1.5x with an elastic ease; with (0, 0) both happen at once.
	 */
	public void drawMoney(float delay, float duration) {
		if (moneyGroup != null)
			moneyGroup.remove();
		moneyGroup = new Group();
		int num = GPlayData.getCrystal();
		numSprite = new GNumSprite(strengthAtlas.findRegion("002"), num, -8,
				(byte) 6);
		numSprite.setPosition(437, 10);
		numSprite.setOrigin(numSprite.getWidth() / 2, numSprite.getHeight() / 2);
		numSprite.setScale(1.5f);
		numSprite.addAction(Actions.scaleTo(1.0f, 1.0f, duration,
				Interpolation.elasticOut));
		moneyGroup.addActor(numSprite);
		Image csImage = new Image(strengthAtlas.findRegion("052"));
		// Placed at 437 minus both widths, so the icon's right edge meets the number's left edge.
		csImage.setPosition(437 - numSprite.getWidth() - csImage.getWidth(), 3);
		GParticleSystem goldParticle = GScene.getParticleSystem("ui_baoshi");
		goldParticle.setLoop(true);
		GSimpleAction action = GUITools.getAction(goldParticle, csImage.getX()+csImage.getWidth()/2, csImage.getY()+csImage.getHeight()/2, moneyGroup, 0);
		moneyGroup.addAction(action);
		moneyGroup.addActor(csImage);
		moneyGroup.setColor(1, 1, 1, 0);
		moneyGroup.addAction(Actions.sequence(Actions.delay(delay),
				Actions.alpha(1, duration)));
		GStage.addToLayer(GLayer.ui, moneyGroup);
	}

	/**
	 * The group starts at screenHeight - 60 and moves by -192 over 0.9 s, together with
	 * bottomgGroup. Each button turns grey on touchDown and back to white on touchUp.
	 */
	void drawBottomButton() {
		Group buttonGroup = new Group();
		buttonGroup.setPosition(0, GMain.screenHeight - 60);
		Button button = GUI.creatButton(selectAtlas.findRegion("006"));
		button.setPosition(5, 192);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("back.ogg");
				GTransitionSlice transitionSlice = GTransitionSlice.init(0.3f,
						2, 240, Interpolation.circleOut);
				// isEvalution is static and never changed in this class, so the back target
				// follows whatever value the opener left there.
				if (isEvalution) {
					GEvaluation.isRank = false;
					setScreen(GMain.evaluationScreen(), transitionSlice);
				} else {
					setScreen(GMain.menuScreen(), transitionSlice);
				}
				super.clicked(event, x, y);
			};

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int b) {
				button.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, b);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int b) {
				button.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, b);
			}
		});
		buttonGroup.addActor(button);

		Button button2 = GUI.creatButton(strengthAtlas.findRegion("049"));
		button2.setPosition(300, 168);
		button2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("crystal.ogg");
				// Sets the same flag and sends the same message 20 as the upgrade button does when
				// crystals are short.
				MainActivity.isParam20TwiceWindow = true;
				MainActivity.sendMessage(20);
				super.clicked(event, x, y);
			};

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int b) {
				button2.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, b);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int b) {
				button2.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, b);
			}
		});
		buttonGroup.addActor(button2);
		GUITools.addBigButtonPaticle(button2, buttonGroup);
		buttonGroup.addAction(Actions.moveBy(0, -192, 0.9f));
		GStage.addToLayer(GLayer.ui, buttonGroup);
		GUITools.addTuhaojin(230, 207, buttonGroup);
	}

	/**
	 * Reuses partInfoGroup and only clears it when partId is -1. Otherwise it builds the
	 * description, the price, and either the upgrade and buy buttons or the max-level image, then
	 * pops the panel from scale 0 about (290, 610).
	 */
	void drawPartsInfo() {
		if (partInfoGroup != null)
			partInfoGroup.clear();
		if (partId != -1) {
			partInfoGroup.setPosition(15, GMain.screenHeight - 750);
			partInfoGroup.setOrigin(290, 610);
			partInfoGroup.setScale(0);
			Image image = new Image(strengthAtlas.findRegion("060"));
			image.setPosition(10, 517);
			// Clamped to 4 so the price and image lookups stay within levels 0 to 4; at level 5,
			// level 4's price and image are used.
			int level = Math.min(4, GUpgradeData.getData(partId).getLevel());
			final int price = GUpgradeData.getData(partId).getPrice(level);
			partInfoGroup.addActor(image);

			Image image2;
			// Parts 1 and 2 switch images by level parity: part 1 uses "043-2" at level 3 and
			// "043" at level 2. Parts 0, 3, 4 and 5 always use "042", "045", "046" and "047".
			if (partId == 1 || partId == 2) {
				if (level%2 != 0) {
					image2 = new Image(strengthAtlas.findRegion("0"
							+ (42 + partId) + "-2"));
				} else {
					image2 = new Image(strengthAtlas.findRegion("0"
							+ (42 + partId)));
				}
				
			}else {
				image2 = new Image(strengthAtlas.findRegion("0"
						+ (42 + partId)));
			}
			 
			image2.setPosition(INFO_X, INFO_Y);
			partInfoGroup.addActor(image2);
			// Local sprite that shadows the static crystal counter; run does not update it.
			GNumSprite numSprite = new GNumSprite(strengthAtlas.findRegion("025"), price,-5,
					(byte) 0);
			numSprite.setPosition(74, 610);
			Image priceImage = new Image(strengthAtlas.findRegion("059"));
			priceImage.setPosition(44, 600);
			partInfoGroup.addActor(priceImage);
			partInfoGroup.addActor(numSprite);
			if (GUpgradeData.getData(partId).getLevel() < 5) {
				Button button = GUI.creatButton(strengthAtlas.findRegion("048"));
				button.setPosition(190, 600);
				button.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						GSound.playSound("shield.ogg");
						// When crystals are short, message 20 is sent and nothing is upgraded;
						// otherwise drawLevelUp charges the price captured when the panel was
						// built.
						if (GPlayData.getCrystal() < price) {
							MainActivity.isParam20TwiceWindow = true;
							MainActivity.sendMessage(20);
						} else {
							drawLevelUp(partId);
							// Upgrading part 4 also adds a shield and shows a toast.
							if (partId == 4) {
								GPlayData.addShield();
								GUITools.addToast(GStrRes.getShield1.get());
							}
							// Rebuilt after the upgrade so the price, the parity image, the stats
							// and the buttons follow the new level.
							drawPartsInfo();
							super.clicked(event, x, y);
						}
					};

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int b) {
						button.setColor(Color.GRAY);
						return super.touchDown(event, x, y, pointer, b);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int b) {
						button.setColor(Color.WHITE);
						super.touchUp(event, x, y, pointer, b);
					}
				});
				partInfoGroup.addActor(button);
				GUITools.addButtonPaticle(button, "ui_strengthen", partInfoGroup);
				
				Button button1 = GUI.creatButton(strengthAtlas.findRegion("058"));

				button1.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						GSound.playSound("shield.ogg");
						// The buy button only acts once teach flag 12 is set, which init sets
						// after teach step 8.
						if (GPlayData.getIsTeached(12)) {
							drawPay(partId, 1);
							super.clicked(event, x, y);
						}
					};

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						button1.setColor(Color.GRAY);
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						button1.setColor(Color.WHITE);
						super.touchUp(event, x, y, pointer, button);
					}
				});
				button1.setPosition(300, 600);
				partInfoGroup.addActor(button1);
				GUITools.addActorPaticle(button1, "ui_strengthen", partInfoGroup,1.3f,1.1f);
			} else {
				// Shown in place of both buttons at level 5 or above.
				Image image3 = new Image(strengthAtlas.findRegion("056"));
				image3.setPosition(235, 600);
				partInfoGroup.addActor(image3);
			}
			drawInfoNum();
			partInfoGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
			// addActor moves the panel to the end of partGroup's children even when it is already
			// there, so it stays above the part groups after any tap reorder.
			partGroup.addActor(partInfoGroup);
		}
	}

	// 显示强化界面的TABLE的数值
	void drawInfoNum() {
		GNumSprite sprite1 = null;
		GNumSprite sprite2 = null;
		// This is the next level, 1 to 6. For parts 1 and 2 at max level it is 6, and that case is
		// drawn where the odd-level value goes. So part 1 at level 4 or 5 shows the wing number at
		// (77, 527), matching the "043" image drawPartsInfo uses for both.
		int level = GUpgradeData.getData(partId).getLevel() + 1;
		switch (partId) {
		case 0:
			sprite1 = new GNumSprite(strengthAtlas.findRegion("013"),
					(GPlayData.getCrystalRate(level) + "%"),"%",-5,0);
			sprite1.setPosition(79, 558);
			break;
		case 1:
			// Parity matches drawPartsInfo: an odd next level means an even current level, for
			// which the panel uses the plain image.
			if (level % 2 != 0) {
				sprite1 = new GNumSprite(strengthAtlas.findRegion("013"),
						GPlayData.getWingNum(level),"%",-5,0);
				sprite1.setPosition(77, 527);
			} else {
				if(level == 6){
					sprite2 = new GNumSprite(strengthAtlas.findRegion("013"),
							GPlayData.getWingNum(level),"%",-5,0);
					sprite2.setPosition(77, 527);
				}else {
					sprite2 = new GNumSprite(strengthAtlas.findRegion("013"),
							(GPlayData.getWingPower(level) + "%"),"%",-5,0);
					sprite2.setPosition(144, 527);
				}
				
			}

			break;
		case 2:
			if (level % 2 != 0) {
				sprite1 = new GNumSprite(strengthAtlas.findRegion("013"),
						(GPlayData.getStartLevel(level) + 1),"%",-5,0);
				sprite1.setPosition(205, 527);
			} else {
				if(level == 6){
					// Part 2 at max level shows the constant 4 at the odd-level position.
					sprite2 = new GNumSprite(strengthAtlas.findRegion("013"),
							4,"%",-5,0);
					sprite2.setPosition(205, 527);
				}else {
					sprite2 = new GNumSprite(strengthAtlas.findRegion("013"),
							(GPlayData.getPower(level) + "%"),"%",-8,0);
					sprite2.setPosition(192, 527);
				}
				
			}

			break;
		case 3:
			sprite1 = new GNumSprite(strengthAtlas.findRegion("013"),
					1,"%",-5,0);
			sprite1.setPosition(195, 527);
			break;
		// Part 4 shows no number, and part 5 has no case, so neither gets a stat sprite.
		case 4:
			break;
		}
		if (sprite1 != null)
			partInfoGroup.addActor(sprite1);
		if (sprite2 != null)
			partInfoGroup.addActor(sprite2);
	}

	/**
	 * Builds the purchase dialog for index 1 (a single part, only below level 5) or for indices 0
	 * and 3 (gift with two options); any other index gets only the frame, title and marker. When
	 * GMessage.isShowPay is false, no dialog is built and message 5, 6 or 14 is sent at once for
	 * index 0, 1 or any other.
	 */
	void drawPay(int id, int index) {
		int levelCanPay = GUpgradeData.getData(id).getLevel();
		if (index != 1 || levelCanPay < 5) {
			if (!GMessage.isShowPay) {
				GMessage.send(index == 0 ? 5 : index == 1 ? 6 : 14);
			} else {
				gShapeSprite = new GShapeSprite();
				// Full-screen dim layer, kept in gShapeSprite so both dialog buttons can remove
				// it.
				gShapeSprite.createRectangle(true, 0, 0, 480, GMain.screenHeight);
				gShapeSprite.setColor(0, 0, 0, 0.8f);
				GStage.addToLayer(GLayer.ui, gShapeSprite);
				payGroup = new Group();
				payGroup.setHeight(262);
				payGroup.setWidth(384);
				// Centred at (240, screenHeight / 2) and scaled from its own centre, starting at 0
				// and growing to 1 at the end of this method.
				payGroup.setPosition(240 - payGroup.getWidth() / 2,
						GMain.screenHeight / 2 - payGroup.getHeight() / 2);
				payGroup.setOrigin(payGroup.getWidth() / 2,
						payGroup.getHeight() / 2);
				payGroup.setScale(0);
				Image image = new Image(supplyAtlas.findRegion("027"));

				payGroup.addActor(image);
				int price;
				if (index == 1)
					price = 8;
				else
					price = 7;
				// The price variable only selects the title region name: "8" for index 1 and "7"
				// otherwise.
				String name = String.valueOf(price);
				image = new Image(supplyAtlas.findRegion(name));
				image.setPosition(payGroup.getWidth() / 2 - image.getWidth() / 2,
						5);
				payGroup.addActor(image);

				Image selectImg = new Image(supplyAtlas.findRegion("030"));
				payGroup.addActor(selectImg);
				if (index == 1) {
					isBuyGift = false;
					selectImg.setPosition(10, 54);
					Image image2 = new Image(supplyAtlas.findRegion("029"));
					image2.setPosition(30, 70);
					payGroup.addActor(image2);
					Image partImage = new Image(strengthAtlas.findRegion("0"
							+ (35 + id)));
					partImage.setPosition(30, 70);
					payGroup.addActor(partImage);
					// One star per current level, 14 px apart from x 58, so level 3 places them at
					// 58, 72 and 86.
					for (int i = 0; i < levelCanPay; i++) {
						Image starImage = new Image(strengthAtlas.findRegion("041"));
						starImage.setPosition(58 + i * 14, 155);
						payGroup.addActor(starImage);
					}
					Image nameImage = new Image(supplyAtlas.findRegion("0" + (12 + id)));
					nameImage.setPosition(30 + image2.getWidth(), 105);
					payGroup.addActor(nameImage);
					Image tagImage = new Image(supplyAtlas.findRegion("054"));
					tagImage.setPosition(nameImage.getWidth() + 30 + image2.getWidth(),
							105);
					payGroup.addActor(tagImage);
				}

				if (index == 0 || index == 3) {// 如果是购买礼包,那么显示往下两个选择
					isBuyGift = true;
					final Image image2 = new Image(
							supplyAtlas.findRegion("028"));
					image2.setPosition(27, 50);
					// The first option starts selected, with the marker 9 px to its left, matching
					// isBuyGift = true.
					selectImg.setPosition(image2.getX() - 9, image2.getY());
					image2.addListener(new InputListener() {

						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							selectImg.setPosition(image2.getX() - 9,
									image2.getY());
							isBuyGift = true;
							return super.touchDown(event, x, y, pointer, button);
						}
					});
					payGroup.addActor(image2);
					Image image3 = new Image(
							supplyAtlas.findRegion("029"));
					final Group group = new Group();
					group.setWidth(image3.getWidth());
					group.setHeight(image3.getHeight());
					group.setPosition(
							payGroup.getWidth() - group.getWidth() - 37, 70);
					group.addListener(new InputListener() {

						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							// The marker sits 19 px off the second option's corner in both x and
							// y.
							selectImg.setPosition(group.getX() - 19,
									group.getY() - 19);
							isBuyGift = false;
							return super.touchDown(event, x, y, pointer, button);
						}
					});
					group.addActor(image3);
					payGroup.addActor(group);
					image3 = new Image(supplyAtlas.findRegion("009"));
					image3.setPosition(group.getWidth() / 2 - image3.getWidth()
							/ 2, 8);
					group.addActor(image3);

					Image image4 = new Image(supplyAtlas.findRegion("010"));
					image4.setPosition(0, 70);
					group.addActor(image4);

					GNumSprite numSprite = new GNumSprite(
							GMenu.publicAtlas.findRegion("002"), BUY_MONEY, -10,
							(byte) 0);
					numSprite.setScale(0.95f);
					numSprite.setPosition(15, 70);
					group.addActor(numSprite);
				}

				Button button = GUI.creatButton(GMenu.publicAtlas
						.findRegion("007"));
				button.setPosition(payGroup.getWidth() - button.getWidth()-10,
						payGroup.getHeight() - 5 - button.getHeight());
				button.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						GSound.playSound("shield.ogg");
						payGroup.remove();
						gShapeSprite.setVisible(false);
						GStage.removeActor(GLayer.ui, gShapeSprite);
						// With index 0 or 3, the first option sends 14 then 5 and the second sends
						// only 5; index 1 leaves isBuyGift false and sends only 6.
						if (isBuyGift) {
							GMessage.send(14);
						}
						if (index == 0 || index == 3) {// 如果是购买礼包,那么显示往下两个选择
							GMessage.send(5);
						}
						if (index == 1)
							GMessage.send(6);
						super.clicked(event, x, y);
					};

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int b) {
						button.setColor(Color.GRAY);
						return super.touchDown(event, x, y, pointer, b);
					}

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int b) {
						button.setColor(Color.WHITE);
						super.touchUp(event, x, y, pointer, b);
					}
				});
				payGroup.addActor(button);

				Button button2 = GUI.creatButton(GMenu.publicAtlas.findRegion("006"));
				button2.setPosition(10, payGroup.getHeight() - 5
						- button2.getHeight());
				// Closes the dialog and removes the dim layer without sending any message.
				button2.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						GSound.playSound("button.ogg");
						payGroup.remove();
						gShapeSprite.setVisible(false);
						GStage.removeActor(GLayer.ui, gShapeSprite);

						super.clicked(event, x, y);
					};

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int b) {
						button2.setColor(Color.GRAY);
						return super.touchDown(event, x, y, pointer, b);
					}

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int b) {
						button2.setColor(Color.WHITE);
						super.touchUp(event, x, y, pointer, b);
					}
				});
				payGroup.addActor(button2);
				payGroup.addAction(Actions.scaleTo(1, 1, 0.2f,
						Interpolation.exp10Out));
				GStage.addToLayer(GLayer.ui, payGroup);
			}
		}
	}

	/**
	 * Alternative selection that hides the highlight and marks the chosen part by scaling it to
	 * 1.15, returning every other part to scale 1. Selecting the current part returns after hiding
	 * the highlight and playing the sound.
	 */
	void touchLis(int i) {

		partBgImage.setVisible(false);
		buttonGroups[1].setVisible(true);
		GSound.playSound("button.ogg");
		if (partId != i) {
			partId = i;
			for (int j = 0; j < partsPosition.length; j++) {
				if (j != partId) {
					buttonGroups[j].setScale(1);
				}
			}
			buttonGroups[i].setColor(1, 1, 1, 1);
			buttonGroups[i].addAction(Actions.scaleTo(1.15f, 1.15f, 0.1f,
					Interpolation.swingOut));
			drawPartsInfo();
		} else {
			return;
		}
	}
}
