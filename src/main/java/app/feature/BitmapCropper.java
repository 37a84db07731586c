package app.feature;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Estimates a crop ratio from the transparent runs that pass through the centre
 * of a bitmap, horizontally and vertically.
 */
public final class BitmapCropper {

    public static final ConcurrentHashMap<String, CropInfo> cache = new ConcurrentHashMap<>();

    /**
     * Ratios of 0.2 or less are dropped. The smallest of them goes through coerceIn with 0.35 and
     * 0.85, and a null result gives 0.62.
     */
    public static final float estimateCropRatio(Bitmap bitmap) {
        Float[] ratios = new Float[2];
        float horizontal = measureBorderRatio(bitmap, true);
        float vertical = measureBorderRatio(bitmap, false);
        ratios[0] = horizontal;
        ratios[1] = vertical;

        Iterable iterable = kotlin.collections.CollectionsKt.listOf(ratios);
        ArrayList candidates = new ArrayList<>();
        for (Object ratio : iterable) {
            if (((Number) ratio).floatValue() > 0.2f) {
                candidates.add(ratio);
            }
        }
        Float candidate = candidates.isEmpty() ? null : (Float) java.util.Collections.min(candidates);
        return candidate != null ? kotlin.ranges.RangesKt.coerceIn(candidate.floatValue(), 0.35f, 0.85f) : 0.62f;
    }

    /**
     * Returns the length of the transparent run through the centre divided by the scanned size.
     * For width 100 and a run over 20..79 this is 0.6. Returns 0 if the centre pixel is opaque or
     * the run reaches either edge.
     */
    public static final float measureBorderRatio(Bitmap bitmap, boolean horizontal) {
        int size = horizontal ? bitmap.getWidth() : bitmap.getHeight();
        int centerH = bitmap.getWidth() / 2;
        int centerV = bitmap.getHeight() / 2;
        int half = size / 2;
        boolean centerTransparent = isTransparentPixel(horizontal, bitmap, centerV, centerH, half);
        if (!centerTransparent) return 0.0f;

        int left = half;
        while (left > 0 && isTransparentPixel(horizontal, bitmap, centerV, centerH, left - 1)) left--;
        int right = half;
        while (right < size - 1 && isTransparentPixel(horizontal, bitmap, centerV, centerH, right + 1)) right++;

        boolean touchesTransparent = (left == 0) || (right == size - 1);
        if (touchesTransparent) return 0.0f;

        int opaqueLen = right - left + 1;
        return opaqueLen / (float) size;
    }

    // A pixel counts as transparent when its alpha is below 48.
    public static final boolean isTransparentPixel(boolean horizontal, Bitmap bitmap, int centerV, int centerH, int coordinate) {
        int pixel;
        if (horizontal) {
            pixel = bitmap.getPixel(coordinate, centerV);
        } else {
            pixel = bitmap.getPixel(centerH, coordinate);
        }
        // The unsigned shift keeps alpha in 0..255, e.g. 0x80FFFFFF gives 128.
        int alpha = pixel >>> 24;
        return alpha < 48;
    }
}
