/*
 * Holds a video's width, height, rotation and duration in milliseconds in final fields. Equality
 * covers all four fields, and the hash code and text form are built from them.
 */
package app.upload;

public final class VideoInfo {

    public VideoInfo(int width, int height, int rotation, long durationMs) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoInfo)) {
            return false;
        } else {
            VideoInfo info = (VideoInfo) other;
            if (this.durationMs != info.durationMs) {
                return false;
            } else if (this.width != info.width) {
                return false;
            } else if (this.height != info.height) {
                return false;
            } else {
                return this.rotation == info.rotation;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Duration, width and height are folded with factor 31, then rotation's hash is added.
        // Duration 0, width 2, height 3 and rotation 90 give ((0 + 2) * 31 + 3) * 31 + 90 = 2105.
        // Objects that are equal use the same four fields and so share a hash.
        int hash = Long.hashCode(this.durationMs);
        int combined = hash * 31;
        byte multiplier = 31;
        int value = this.width;
        hash = (combined + value) * multiplier;
        value = this.height;
        combined = (hash + value) * multiplier;
        hash = Integer.hashCode(this.rotation);
        return hash + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The text form uses Turkish labels, for example Bilgi(sureMs=1000, genislik=1920,
        // yukseklik=1080, yon=90).
        String label = "Bilgi(sureMs=";
        builder.append(label);
        long duration = this.durationMs;
        builder.append(duration);
        label = ", genislik=";
        builder.append(label);
        int value = this.width;
        builder.append(value);
        label = ", yukseklik=";
        builder.append(label);
        value = this.height;
        builder.append(value);
        builder.append(", yon=");
        value = this.rotation;
        return builder.append(value).append(")").toString();
    }

    public final int height;
    public final int rotation;
    public final int width;
    public final long durationMs;
}
