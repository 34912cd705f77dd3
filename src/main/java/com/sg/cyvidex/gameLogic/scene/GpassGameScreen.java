package com.sg.cyvidex.gameLogic.scene;

/**
 * 通关: shows its background; a tap opens the menu.
 */
public class GpassGameScreen extends GCgScreen {
}
