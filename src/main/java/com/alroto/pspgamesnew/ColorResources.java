/*
 * Static color resource IDs; NewGamesActivity reads colorPrimary for its status bar.
 */
package com.alroto.pspgamesnew;

public abstract class ColorResources {
    public static int statusBarColor = R.color.amber;
    public static int colorPrimary = R.color.black;
}
