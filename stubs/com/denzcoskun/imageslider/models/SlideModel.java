// Stand-in for the image slider library's slide (not served here).
package com.denzcoskun.imageslider.models;

public class SlideModel {
    public final int imageDrawable;
    public final t2.b_2 scaleType;

    public SlideModel(int imageDrawable, t2.b_2 scaleType) {
        this.imageDrawable = imageDrawable;
        this.scaleType = scaleType;
    }
}
