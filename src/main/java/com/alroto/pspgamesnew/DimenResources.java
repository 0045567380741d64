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
}
