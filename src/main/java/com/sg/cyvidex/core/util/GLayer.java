package com.sg.cyvidex.core.util;

/**
 * The stage's layers, drawn in this order.
 */
public enum GLayer {
	bottom, sprite, ui
}
