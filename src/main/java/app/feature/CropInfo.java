/*
 * Immutable record of a file, a float ratio and a validity flag; BitmapCropper.cache keeps
 * instances under String keys.
 */
package app.feature;

import java.io.File;

public final class CropInfo {
    public final File file;
    public final float ratio;
    public final boolean valid;

    public CropInfo(File file, float ratio, boolean valid) {
        this.file = file;
        this.ratio = ratio;
        this.valid = valid;
    }
}
