package com.sg.cyvidex.gameLogic.scene;

/**
 * 开场: shows its background; a tap opens the menu.
 */
public class GOpenScreen extends GCgScreen {
}
