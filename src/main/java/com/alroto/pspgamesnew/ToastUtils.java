/*
 * Shows a message as a short-duration Toast in the given context.
 */
package com.alroto.pspgamesnew;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
