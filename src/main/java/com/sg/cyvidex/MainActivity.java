/*
 * Hosts the libGDX game and links it to an in-app payment SDK and to Android dialogs and toasts.
 * Game code calls sendMessage with a product index. That index picks a name, description, price
 * and SDK item code from parallel arrays, and the request either starts payment at once or shows
 * the in-game confirmation window first. The SDK reports back through the PayInterface callbacks,
 * which post sendSuccess or sendFail to the activity's handler; there the purchase is granted or
 * the UI is restored, and progress is saved. Static fields carry the shared purchase state between
 * these steps, and me must be set in onCreate before any static helper runs.
 */
package com.sg.cyvidex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dataeye.DCAgent;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.gameLogic.flyer.plane.UserPlane;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.GMagicalPlane;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GStrengthenPlane;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFGameExitListener;

public class MainActivity extends AndroidApplication implements PayInterface {

	/**
	 * Set in onCreate before the game is initialized. The static helpers that build dialogs or
	 * toasts, or post to handler, read it, so none of them may run before onCreate.
	 */
	public static MainActivity me;

	/**
	 * Description for each product index, shown in the confirmation window. Entries line up by
	 * index with BUY_NAME, BUY_PRICE and m_paycodelist, and blank entries sit at indexes that have
	 * no product.
	 */
	public static final String[] BUY_INFO = new String[] {"开启高级功能,赠送必杀*1, 神通护盾*1, 宝石*1000","",
		"获得必杀X3", "获得神通护盾X3", "玩家原地复活","","宝石转化功能升到满级5级","辅助支援功能升到满级5级",
		"定海神针功能升到满级5级","变身攻击功能升到满级5级",
		"神通护盾功能升到满级5级",	"必杀攻击升到满级5级",
		"获得宝石5万必杀2护盾2生命4","获得宝石5万必杀2护盾2生命4","获得宝石5万必杀2护盾2生命4","获得宝石18万必杀10护盾10生命9",
		"获得宝石18888必杀1护盾1生命1","获得宝石88888必杀5护盾5生命5","获得宝石38888必杀2护盾2生命2","",
		"获得宝石50000","获得宝石150000", "获得生命6","提前开启美猴王","提前开启齐天大圣","提前开启斗战胜佛","获得必杀1护盾1","获得必杀1护盾1"
	};

	public static final String[] BUY_NAME = new String[] {"开启高级功能", "", "必杀补给",
		"护盾补给", "死亡复活","", "升至满级（宝石转化）",
		"升至满级（辅助支援）", "升至满级（定海神针）",
		"升至满级（变身攻击）", "升至满级（神通护盾）",
		"升至满级（必杀攻击）", "超值礼包", "超值礼包", "超值礼包",
		"土豪金礼包", "女儿国送礼", "新手大礼包", "新手小礼包", "",
		"宝石50000", "宝石150000", "生命6", "美猴王", "齐天大圣", "斗战胜佛",
		"天宫礼包"	};

	/**
	 * Price for each product index. sendMessage copies it into PayListener.buy_piece before
	 * payment and passes it to the confirmation window.
	 */
	public static final float[] BUY_PRICE = new float[] { 4, 8, 4, 4, 2, 4, 16, 16, 16, 16, 16, 16, 6, 6, 6, 20, 2, 10, 4, 2, 4, 10, 6, 2, 6, 16, 0.01f };

	/**
	 * SDK item code for each product index, used as tempID for SFCommonSDKInterface.pay. Blank
	 * entries belong to indexes with no SDK item.
	 */
	public static String[] m_paycodelist = { "", "",
		"9", "8", "6",
		"", "7", "7",
		"7", "7", "7",
		"7", "11", "11",
		"11", "3", "2",
		"0", "1", "",
		"4", "5", "12",
		"", "13", "10",
		"14" };

	public Vibrator getVibrator() {
		return (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
	}

	/**
	 * Dispatches dialog requests queued by getDialog, by message code. 0 and 3 show about, 1 runs
	 * help then about, 2 shows the send confirmation, 4 the exit dialog and 5 a toast. Other codes
	 * do nothing.
	 */
	private static Handler diloghandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				about();
				break;
			case 1:
				help();
				about();
				break;
			case 2:
				send();
				break;
			case 3:
				about();
				break;
			case 4:
				exitDialog();
				break;
			case 5:
				Toast();
				break;
			default:
				break;
			}

			super.handleMessage(msg);
		}

	};
	private static boolean isClickBlack = true;
	/**
	 * Starts at -1, which makes sendMessage ignore every request. init sets it from getOperatorId,
	 * so purchases work only after onCreate has run.
	 */
	private static int simId = -1;
	/**
	 * Kept so that Toast can cancel the previous message before showing a new one.
	 */
	private static Toast toast;
	public static Handler Payhandler = new Handler();
	/**
	 * One-shot flags read by isTwiceWindow. While one is set, the next request for index 21 (or
	 * 20) shows the confirmation window instead of paying at once, and the flag is then cleared.
	 */
	public static boolean isParam21TwiceWindow = false;
	public static boolean isParam20TwiceWindow = false;
	/**
	 * Index of the last purchase that sendMessage started or resolved.
	 */
	public static int parambuyint2 = 0;
	/**
	 * Index resent by buyparam and okorfalsefun. A value of 0 makes the accepted branch of
	 * sendMessage skip payment, and it is reset to 0 after each accepted or refused request.
	 */
	public static int parambuyint = 0;
	/**
	 * True while no confirmation is pending. When it is false, the next sendMessage call is
	 * handled as the answer to the confirmation window, and okorfalse says whether it was
	 * accepted.
	 */
	public static boolean parambuybool = true;
	public static boolean okorfalse = false;
	/**
	 * SDK item code for the pending payment. It is written just before PayHandlerFun and read only
	 * when the posted runnable runs.
	 */
	public static String tempID = null;

	/**
	 * Posts the SDK pay call to Payhandler's looper rather than calling it directly. tempID is
	 * read when the runnable runs, not when it is posted.
	 */
	public static void PayHandlerFun() {
		Payhandler.post(new Runnable() {
			@Override
			public void run() {
				Log.e("22222222222222222222", "tempID:" + tempID);
				SFCommonSDKInterface.pay(me, tempID, new PayListener());
			}
		});

	}

	/**
	 * Cancels any toast still showing so that repeated requests replace it, then shows
	 * NoticeDilog.toastInfo for NoticeDilog.time.
	 */
	public static void Toast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = Toast.makeText(me, NoticeDilog.toastInfo, NoticeDilog.time);
		toast.show();

	}

	public static void about() {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		builder.setMessage("开发商: \n客服电话: \n客服邮箱： ");
		builder.setTitle("关于");
		builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Sends the stored parambuyint again as a purchase request. okorfalsefun does the same without
	 * logging.
	 */
	public static void buyparam() {
		sendMessage(parambuyint);
		Log.e("Buy", parambuyint + "");
	}

	public static void exitDialog() {
	}

	/**
	 * Queues a dialog request on diloghandler, so the dialog is built in its handleMessage. The
	 * codes are listed there.
	 */
	public static void getDialog(int what) {
		diloghandler.sendMessage(diloghandler.obtainMessage(what));

	}

	public static void getDialog(int what, String string) {
	}

	public static void help() {
	}

	// Returns false for items that are paid directly without the in-game confirmation window
	public static boolean isTwiceWindow(int param) {
		// Only 20 and 21 can override the direct path, each through its own one-shot flag. For
		// example, after postSuccess sets isParam21TwiceWindow, isTwiceWindow(21) returns true
		// once and false on the next call. Indexes outside this list always need the window.
		switch (param) {
		case 16:
		case 17:
		case 18:
		case 20:
		case 21:
		case 22:
		case 23:
		case 26:
			if (param == 20 && isParam20TwiceWindow) {
				isParam20TwiceWindow = false;
				return true;
			}
			if (param == 21 && isParam21TwiceWindow) {
				isParam21TwiceWindow = false;
				return true;
			}
			return false;
		default:
			return true;
		}
	}

	public static void okorfalsefun() {
		sendMessage(parambuyint);
	}

	/**
	 * Exchanges crystals for items on the main handler. Tag 80 costs 20000 for one shield, 81
	 * costs 20000 for one bomb and 82 costs 30000 for one life. With too few crystals it flags
	 * index 21 for the confirmation window and requests that crystal pack instead, returning
	 * before the toast and save. Any other tag grants nothing but still shows an empty toast and
	 * writes the record.
	 */
	public static void postSuccess(final int tag) {
		me.handler.post(new Runnable() {
			@Override
			public void run() {
				String name = "";
				switch (tag) {
				case 80:
					// With 25000 crystals, tag 80 leaves 5000 and raises the shield count by one,
					// and the menu label is refreshed to the new total.
					if (GPlayData.getCrystal() >= 20000) {
						GPlayData.reduceCrystal(20000);
						int num = GPlayData.getShield();
						num++;
						GPlayData.setShield(num);
						name = "获得护盾X1";
						GMenu.labelCrystal.setText(Integer
								.toString(GPlayData.getCrystal()));
					} else {
						isParam21TwiceWindow = true;
						sendMessage(21);
						return;
					}
					break;
				case 81:
					if (GPlayData.getCrystal() >= 20000) {
						GPlayData.reduceCrystal(20000);
						int num = GPlayData.getBomb();
						num++;
						GPlayData.setBomb(num);
						name = "获得必杀X1";
						GMenu.labelCrystal.setText(Integer
								.toString(GPlayData.getCrystal()));
					} else {
						isParam21TwiceWindow = true;
						sendMessage(21);
						return;
					}
					break;
				case 82:
					if (GPlayData.getCrystal() >= 30000) {
						GPlayData.reduceCrystal(30000);
						int lives = GPlayData.getLife();
						lives++;
						GPlayData.setLife(lives);
						name = "获得生命X1";
						GMenu.labelCrystal.setText(Integer
								.toString(GPlayData.getCrystal()));
					} else {
						isParam21TwiceWindow = true;
						sendMessage(21);
						return;
					}
					break;
				default:
					break;
				}
				GUITools.addToast(name);
				GRecord.writeRecord(0, null);
			}
		});

	}

	/**
	 * Must run before any purchase: it moves simId from -1 to the operator id, which enables
	 * sendMessage.
	 */
	private void init() {
		initSimIdAtIMSI();
	}

	private int getOperatorId() {
		return 0;
	}

	public static Handler initHandler = new Handler();

	/**
	 * Posts SDK initialization to initHandler. The runnable uses me, so onCreate sets me before
	 * calling this.
	 */
	public static void initHandlerFun() {
		initHandler.post(new Runnable() {

			@Override
			public void run() {
				Log.e("1111111111111111", "11111111");
				SFCommonSDKInterface.onInit(me);
				SFCommonSDKInterface.isMusicEnabled(me);
			}
		});
	}

	private void initSimIdAtIMSI() {
		simId = getOperatorId();
	}

	/**
	 * Confirming calls GMessage.sendSuccess and closes the dialog. The return button runs an empty
	 * listener, so nothing beyond the dialog's own dismissal happens.
	 */
	public static void send() {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		builder.setMessage("确定发送？");
		builder.setTitle("发送框");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						GMessage.sendSuccess();
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("返回",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.create();
		builder.show();
	}

	

	/**
	 * Undoes the UI state of a failed or cancelled purchase, chosen by GMessage.payIndex, then
	 * always shows the failure toast. Supply purchases 2 and 3 shrink the supply panel and restart
	 * its countdown. A failed revive (4) offers the gift pack at index 12 instead.
	 */
	public static void sendFail() {
		switch (GMessage.payIndex) {
		case 0:
			GUITools.drawTishi("开启高级功能失败！", (byte) 2);
			break;
		case 2:
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0, 0, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3,
					GPlayUI.supplyGroup));
			break;
		case 3:
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0, 0, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3,
					GPlayUI.supplyGroup));
			break;
		case 4:
			sendMessage(12);
			break;
		// The pack at 12 shrinks the pause panel when one exists and restarts the supply countdown
		// on any screen. 13 and 14 do this only on the play screen.
		case 12:
			if (GPlayUI.pauseGroup != null) {

				GPlayUI.pauseGroup.addAction(Actions.sequence(Actions.scaleTo(
						0, 0, 0.3f, Interpolation.elasticOut), GPlayUI
						.getCountAction(3, GPlayUI.pauseGroup)));
			}

			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3,
					GPlayUI.supplyGroup));
			GUITools.drawTishi("挑战关卡失败！", (byte) 3);
			break;
		case 13:
		case 14:
			if (GMain.screenId == GMain.PLAYUI_ID) {
				if (GPlayUI.pauseGroup != null) {

					GPlayUI.pauseGroup
							.addAction(Actions.sequence(Actions.scaleTo(0, 0,
									0.3f, Interpolation.elasticOut), GPlayUI
											.getCountAction(3,
													GPlayUI.pauseGroup)));
				}

				GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3,
						GPlayUI.supplyGroup));
			}
			break;
		default:
			break;
		}
		GUITools.addToast("购买失败！");

	}

	/**
	 * Builds the revive dialog through runOnUiThread, so callers on other threads can show it.
	 * Confirming sets lives to 1, drops goods twice, redraws the lives, revives the plane and
	 * resets its shield. Cancelling passes the choice to GUITools.exitDialog(1).
	 */
	public static void showDlg() {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(me);
				builder.setMessage("原地复活吗？");
				builder.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								UserPlane userPlane;
								userPlane = GScene.getUserPlane();
								GPlayData.setLife(1);
								userPlane.dropGoods(1);
								userPlane.dropGoods(1);
								GPlayUI.drawPlaneLives();
								userPlane.reborn();
								userPlane.resetShield();
								dialog.dismiss();
							}
						});
				builder.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								GUITools.exitDialog(1);
							}
						});
				builder.create();
				builder.show();
			}
		});

	}

	/**
	 * Grants the purchase at GMessage.payIndex once payment has succeeded, and counts the event
	 * under its BUY_NAME. It then shows the prompt and saves with GRecord.writeRecord. Indexes not
	 * handled here give an empty prompt but still save.
	 */
	public static void sendSuccess() {
		String prompt = "";

		GMain.dialog.getEventCount(BUY_NAME[GMessage.payIndex]);

		switch (GMessage.payIndex) {
		case 0:
			GMessage.getOpenRankSuccess();
			GMessage.isBuyed[0] = true;
			prompt = "开启高级功能成功！";
			break;
		case 2:
			prompt = "获得必杀X3！";
			int count = GPlayData.getBomb();
			count += 3;
			GPlayData.setBomb(count);
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0, 0, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3,
					GPlayUI.supplyGroup));
			break;
		case 3:
			prompt = "获得护盾X3！";
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0, 0, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3,
					GPlayUI.supplyGroup));
			count = GPlayData.getShield();
			count += 3;
			GPlayData.setShield(count);
			break;
		case 4:
			prompt = "原地复活";
			GPlayUI.drawPlaneLives();
			GScene.getUserPlane().reborn();
			GScene.getUserPlane().resetShield();
			GAchieveData.complete(7);
			GPlayUI.gShapeMask.setVisible(false);
			GSound.playMusic();
			GPlayUI.isFirstReborn = 1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			prompt = "强化成功!";
			GStrengthenPlane.me.drawLevelMax(GStrengthenPlane.partId);
			break;
		case 12:
		case 13:
		case 14:
			prompt = "获得超值礼包！";
			// On the play screen, a dead plane is revived and given 3 lives with no items.
			// Otherwise, and also off the play screen, the pack adds 2 bombs, 2 shields, 50000
			// crystals and 4 lives; for example, 1 life becomes 5.
			if (GMain.screenId == GMain.PLAYUI_ID) {
				GAchieveData.complete(7);
				if (!GScene.getUserPlane().isAlive()) {
					GScene.getUserPlane().reborn();
					GScene.getUserPlane().resetShield();

					GPlayUI.supplyGroup.addAction(Actions.scaleTo(0, 0, 0.1f));

					GPlayUI.gShapeMask.setVisible(false);
					GSound.playMusic();
					int lives = GPlayData.getLife();
					lives += 3;
					GPlayData.setLife(lives);
				} else {
					count = GPlayData.getBomb();
					count += 2;
					GPlayData.setBomb(count);
					count = GPlayData.getShield();
					count += 2;
					GPlayData.setShield(count);
					GPlayData.addCrystal(50000);
					int lives = GPlayData.getLife();
					lives += 4;
					GPlayData.setLife(lives);

				}
				if (GPlayUI.pauseGroup != null) {

					GPlayUI.pauseGroup.addAction(Actions.sequence(Actions.scaleTo(
							0, 0, 0.3f, Interpolation.elasticOut), GPlayUI
							.getCountAction(3, GPlayUI.pauseGroup)));
				}
				GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3,
						GPlayUI.supplyGroup));
				GPlayUI.drawPlaneLives();
			} else {
				count = GPlayData.getBomb();
				count += 2;
				GPlayData.setBomb(count);
				count = GPlayData.getShield();
				count += 2;
				GPlayData.setShield(count);
				GPlayData.addCrystal(50000);
				int lives = GPlayData.getLife();
				lives += 4;
				GPlayData.setLife(lives);
			}
			break;
		case 15:
			prompt = "获得土豪金礼包！";
			GPlayData.setBomb(GPlayData.getBomb() + 10);
			GPlayData.setShield(GPlayData.getShield() + 10);
			GPlayData.addCrystal(180000);
			GPlayData.setLife(GPlayData.getLife() + 9);
			if (GMain.screenId == GMain.PLAYUI_ID) {
				GScene.pauseGame(false);
				GSound.playMusic();
				GPlayUI.drawPlaneLives();
			}
			if (GPlayUI.pauseGroup != null) {
				GPlayUI.pauseGroup.addAction(Actions.sequence(Actions.scaleTo(0,
						0, 0.3f, Interpolation.elasticOut), GPlayUI
						.getCountAction(3, GPlayUI.pauseGroup)));
			}

			if (GStrengthenPlane.me != null) {
				GStrengthenPlane.me.drawMoney(0, 0);
			}
			break;
		case 16:
			prompt = "获得礼包！";
			GMessage.isBuyed[16] = true;
			GPlayData.addCrystal(18888);
			GPlayData.setBomb(GPlayData.getBomb() + 1);
			GPlayData.setShield(GPlayData.getShield() + 1);
			GPlayData.setLife(GPlayData.getLife() + 1);
			break;
		case 17:
			prompt = "获得礼包！";
			GMessage.isBuyed[17] = true;
			GPlayData.addCrystal(88888);
			GPlayData.setBomb(GPlayData.getBomb() + 5);
			GPlayData.setShield(GPlayData.getShield() + 5);
			GPlayData.setLife(GPlayData.getLife() + 5);
			break;
		case 18:
			prompt = "获得礼包！";
			GMessage.isBuyed[18] = true;
			GPlayData.addCrystal(38888);
			GPlayData.setBomb(GPlayData.getBomb() + 2);
			GPlayData.setShield(GPlayData.getShield() + 2);
			GPlayData.setLife(GPlayData.getLife() + 2);
			break;
		case 19:
			prompt = "获得宝石20000";
			GPlayData.addCrystal(20000);
			GMenu.labelCrystal.setText(Integer.toString(GPlayData.getCrystal()));
			break;
		case 20:
			prompt = "获得宝石50000";
			GPlayData.addCrystal(50000);
			GMenu.labelCrystal.setText(Integer.toString(GPlayData.getCrystal()));
			if (GStrengthenPlane.me != null) {
				GStrengthenPlane.me.drawMoney(0, 0);
			}
			break;
		case 21:
			prompt = "获得宝石150000";
			GPlayData.addCrystal(150000);
			GMenu.labelCrystal.setText(Integer.toString(GPlayData.getCrystal()));
			break;
		case 22:
			prompt = "获得生命礼包！";
			GPlayData.setLife(GPlayData.getLife() + 6);
			break;
		case 23:
			// Indexes 23 to 25 mark isBuyed[1] to [3] and unlock the matching GMagicalPlane slot,
			// so isBuyed entries do not share the product index here. Index 26 uses isBuyed[19].
			prompt = "成功获得美猴王！";
			GUITools.drawTishi("恭喜您，\n成功获得美猴王!", (byte) 1);
			GMessage.isBuyed[1] = true;
			GMagicalPlane.isLocked[1] = false;
			break;
		case 24:
			prompt = "成功获得齐天大圣！";
			GUITools.drawTishi("恭喜您，\n成功获得齐天大圣!", (byte) 1);
			GMessage.isBuyed[2] = true;
			GMagicalPlane.isLocked[2] = false;
			break;
		case 25:
			prompt = "成功获得斗战胜佛！";
			GUITools.drawTishi("恭喜您，\n成功获得斗战胜佛!", (byte) 1);
			GMessage.isBuyed[3] = true;
			GMagicalPlane.isLocked[3] = false;
			GAchieveData.complete(8);
			break;
		case 26:
			prompt = "获得礼包！";
			GMessage.isBuyed[19] = true;
			GPlayData.setBomb(GPlayData.getBomb() + 1);
			GPlayData.setShield(GPlayData.getShield() + 1);
			GMenu.tiangongButton.setVisible(false);
			break;
		default:
			break;
		}
		GUITools.addToast(prompt);
		GRecord.writeRecord(0, null);
	}

	/**
	 * Entry point for a purchase request by product index. It does nothing until init has set
	 * simId, and it posts its work to the main handler. Direct-pay indexes set payIndex, tempID
	 * and the price, then start payment. Other indexes open the confirmation window while
	 * parambuybool is true. When parambuybool is false the call resolves the window: both flags
	 * are reset, payment starts only if okorfalse is true and parambuyint is nonzero, and
	 * okorfalse false leads to onPayFailure.
	 */
	public static void sendMessage(final int index) {
		if (simId < 0)
			return;
		me.handler.post(new Runnable() {
			@Override
			public void run() {

				if (!isTwiceWindow(index) && parambuybool) {

					GMessage.payIndex = index;
					parambuyint2 = index;
					tempID = m_paycodelist[index];

					PayListener.buy_piece = BUY_PRICE[index];

					PayHandlerFun();

				} else {
					if (parambuybool) {
						// 显示计费确认框代码
						GMenu.drawBuy(BUY_NAME[index], BUY_INFO[index],BUY_PRICE[index], index).setVisible(true);
					} else {
						if (okorfalse) {

							parambuybool = true;
							okorfalse = false;
							GMessage.payIndex = index;
							parambuyint2 = index;
							// With okorfalse true but parambuyint 0, the flags are reset with
							// neither a payment nor a failure callback.
							if (parambuyint != 0) {
								tempID = m_paycodelist[index];
								PayListener.buy_piece = BUY_PRICE[index];
								PayHandlerFun();
							}
							parambuyint = 0;
						} else {
							okorfalse = false;
							parambuybool = true;
							GMessage.payIndex = index;
							me.onPayFailure();
							parambuyint = 0;
						}
					}
				}
			}
		});

	}

	/**
	 * Cancel and failure both post sendFail to handler, so game state is restored on the main
	 * looper whatever thread the SDK calls from.
	 */
	@Override
	public void onPayCanceled() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				sendFail();
			}
		});

	}

	@Override
	public void onPayFailure() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				sendFail();
			}
		});

	}

	@Override
	public void onPaySuccess() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				sendSuccess();
			}
		});

	}

	/**
	 * Created with the activity on the main thread. postSuccess, sendMessage and the pay callbacks
	 * all post to it through me.
	 */
	private Handler handler = new Handler();

	/**
	 * Left empty, so the back key does not run the default handling that would finish the
	 * activity.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * GMain.dialog and me are set before initialize starts the game. init and initHandlerFun run
	 * afterwards because purchase and SDK calls read me and simId.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化
		super.onCreate(savedInstanceState);
		GMain.dialog = new NoticeDilog();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		me = MainActivity.this;
		initialize(new GMain(), cfg);

		init();
		initHandlerFun();

		DCAgent.setReportMode(1);
		DCAgent.setDebugMode(true);
	}

	protected void onStop() {
		super.onStop();

	}

	/**
	 * Asks the SDK to handle exit, and its listener finishes the activity only when exit is true.
	 * The analytics agent is told of the exit after super.onDestroy.
	 */
	protected void onDestroy() {

		SFCommonSDKInterface.onExit(this, new SFGameExitListener()
        {
            public void onGameExit(boolean exit)
            {            	
                if (exit)
                {                
                	MainActivity.this.finish();
                }
            }
        });
		
		super.onDestroy();
		DCAgent.onKillProcessOrExit();
	}

	/**
	 * Reports the pause to DCAgent after the framework has handled it, as onResume does for
	 * resume.
	 */
	protected void onPause() {

		super.onPause();
		DCAgent.onPause(this);
	}
	
	/**
	 * GMessage.sendFail runs here only while isClickBlack is false.
	 */
	protected void onResume() {
		if (!isClickBlack) {
			GMessage.sendFail();
		}
		super.onResume();
		DCAgent.onResume(this);

	}

}
