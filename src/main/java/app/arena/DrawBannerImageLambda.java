/*
 * Draws a whole ImageBitmap through DrawBridge.drawImage into a rectangle placed at dstX, dstY and
 * sized width by height, with the alpha clamped to 0..1. The values are fixed at construction, and
 * each invoke draws once.
 */
package app.arena;

public final class DrawBannerImageLambda implements kotlin.jvm.functions.Function0 {

    public final androidx.compose.ui.graphics.drawscope.DrawScope painter;
    public final androidx.compose.ui.graphics.ImageBitmap image;
    public final float dstX;
    public final float dstY;
    public final float width;
    public final float height;
    public final float alpha;

    public DrawBannerImageLambda(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, androidx.compose.ui.graphics.ImageBitmap bitmapPainter, float dstX, float dstY, float width, float height, float width2) {
        this.painter = drawScope;
        this.image = bitmapPainter;
        this.dstX = dstX;
        this.dstY = dstY;
        this.width = width;
        this.height = height;
        this.alpha = width2;
    }

    @Override
    public final Object invoke() {

        // Sizes and offsets are packed as (first << 32 | second).
        long srcSize = (long)this.image.getWidth() << 32 | (long)this.image.getHeight() & 4294967295L;
        // Each float is rounded to the nearest int before packing, so 10.6 becomes 11.
        long srcOffset = ((long)kotlin.math.MathKt.roundToInt(this.dstX) << 32 | (long)kotlin.math.MathKt.roundToInt(this.dstY) & 4294967295L);
        long dstSize = (long)kotlin.math.MathKt.roundToInt(this.width) << 32 | (long)kotlin.math.MathKt.roundToInt(this.height) & 4294967295L;

        // An alpha of 1.4 becomes 1.0, and -0.2 becomes 0.0.
        float clampedAlpha = kotlin.ranges.RangesKt.coerceIn(this.alpha, 0.0F, 1.0F);

        // alpha here comes from the constructor's last argument, width2, not from width.
        // Filter quality 2 is FilterQuality.Medium.
        app.admin.DrawBridge.drawImage(this.painter, this.image, 0L, srcSize, srcOffset, dstSize, clampedAlpha, 2);


        return kotlin.Unit.INSTANCE;
    }
}
