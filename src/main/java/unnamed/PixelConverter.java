/*
 * Converts density-independent pixels to raw pixels; for example, 16dp at density 2.0 gives 32.0.
 */
package unnamed;

import android.util.DisplayMetrics;

public class PixelConverter {
    public float dpToPixels(float dp, DisplayMetrics metrics) {
        float pixels = metrics.density * dp;
        return pixels;
    }
}
