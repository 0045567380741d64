/*
 * Static menu resource IDs; NewGamesActivity inflates searchMenu into its options menu.
 */
package com.alroto.pspgamesnew;

public abstract class MenuIds {
    public static int mainMenu = R.menu.go;
    public static int searchMenu = R.menu.search_menu;
}
