/*
 * Enum with a single constant, usable as a typed event value.
 */
package com.lanlelio.android.sixcity.event;

public enum MenuDrawEvent {
    MENU_DRAW_PLAY_DISPLAY
}
