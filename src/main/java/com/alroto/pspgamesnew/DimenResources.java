/*
 * Gathers resource IDs into static fields so other code can refer to them by these names. The
 * fields are not final, so an assignment anywhere changes the ID that every later reader gets.
 */
package com.alroto.pspgamesnew;

public abstract class DimenResources {
    public static int activityHorizontalMargin = R.dimen.activity_horizontal_margin;
    public static int bannerWidth = R.dimen.banner_width;
    public static int bannerHeight = R.dimen.banner_height;
    public static int gameBoxMargin = R.dimen.game_box_margin;
    public static int gameTitleTextSize = R.dimen.game_title_text_size;
    public static int gameImageBorderWidth = R.dimen.game_image_border_width;
    public static int notificationIconSize = R.dimen.notification_icon_size;
    public static int notificationTextSize = R.dimen.notification_text_size;
    /**
     * These slide fields hold drawable IDs rather than dimension IDs, so they must go to drawable
     * lookups, not dimension lookups.
     */
    public static int slideImage1 = R.drawable.slide1;
    public static int slideImage2 = R.drawable.slide2;
    public static int slideImage3 = R.drawable.slide3;
    public static int slideImage4 = R.drawable.slide4;
    public static int slideImage5 = R.drawable.slide5;
    public static int slideImage6 = R.drawable.slide6;
    public static int slideImage7 = R.drawable.slide7;
    public static int slideImage8 = R.drawable.slide8;
}
