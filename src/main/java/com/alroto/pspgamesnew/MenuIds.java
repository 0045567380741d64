package com.alroto.pspgamesnew;

public abstract class MenuIds {
    public static int goMenu = R.menu.go;
    public static int searchMenu = R.menu.search_menu;
    public static int mainMenu = R.menu.go;
}
