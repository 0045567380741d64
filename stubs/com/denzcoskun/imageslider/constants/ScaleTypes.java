// Stand-in for the image slider library's scale type (not served here).
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    CENTER_CROP
}
