package com.alroto.pspgamesnew;

public abstract class StyleIds {
    public static int appTheme = R.style.AppTheme;
    public static int toolbarTheme = R.style.ToolbarTheme;
}
