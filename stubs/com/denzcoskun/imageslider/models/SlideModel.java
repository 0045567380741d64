// Stand-in for the image slider library's slide (not served here).
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    public final int imageDrawable;
    public final ScaleTypes scaleType;

    public SlideModel(int imageDrawable, ScaleTypes scaleType) {
        this.imageDrawable = imageDrawable;
        this.scaleType = scaleType;
    }
}
