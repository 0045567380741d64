/*
 * Static aliases for style resource IDs, each holding a generated identifier rather than style
 * attributes.
 */
package com.alroto.pspgamesnew;

public abstract class StyleIds {
    public static int appTheme = R.style.AppTheme;
    public static int toolbarTheme = R.style.ToolbarTheme;
    public static int dialogStyle = R.style.DialogStyle;
    public static int progressDialogStyle = R.style.ProgressDialogStyle;
}
