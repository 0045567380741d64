/*
 * Static aliases for layout resource IDs; NewGamesActivity inflates gamesLayout and
 * notiftionactivity inflates notificationLayout through these fields, and the alias names do not
 * follow the resource names.
 */
package com.alroto.pspgamesnew;

public abstract class LayoutIds {
    public static int gamesItemLayout = R.layout.games;
    public static int categoryLayout = R.layout.gbba;
    public static int gamesLayout = R.layout.gameslayout;
    public static int mainLayout = R.layout.hyxy;
    public static int notificationLayout = R.layout.notification;
    public static int aboutDialogLayout = R.layout.problem;
    public static int toolbarLayout = R.layout.toolbar;
    public static int categoryItemLayout = R.layout.zm;
    public static int gameDetailsLayout = R.layout.zmm;
}
