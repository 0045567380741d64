/*
 * Static aliases for string resource IDs, kept as mutable int fields that callers pass to resource
 * lookups such as getString. The values are generated resource identifiers, not the text itself,
 * so printing a field shows a number.
 */
package com.alroto.pspgamesnew;

public abstract class StringIds {
    public static int actionShare = R.string.action_share;
    public static int actionSearch = R.string.action_search;
    public static int empty = R.string.empty;
    public static int shareText = R.string.share_text;
    public static int appName = R.string.app_name;
    public static int notificationText = R.string.notification_text;
    public static int notificationButtonText = R.string.notification_button_text;
    public static int rateButton = R.string.rate_button;
    public static int noThanksButton = R.string.no_thanks_button;
    public static int laterButton = R.string.later_button;
    public static int rateTitle = R.string.rate_title;
    public static int rateMessage = R.string.rate_message;
    public static int shareSubject = R.string.share_subject;
}
