// Stand-in for the image slider library's scale type (not served here).
package t2;

public enum b_2 {
    CENTER_CROP
}
