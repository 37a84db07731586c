package app.arena;

public final class DrawBannerImageLambda implements kotlin.jvm.functions.Function0 {

    public final u0.d_2 painter;
    public final s0.f_2 image;
    public final float dstX;
    public final float dstY;
    public final float width;
    public final float height;
    public final float alpha;

    public DrawBannerImageLambda(u0.d_2 drawScope, s0.f_2 bitmapPainter, float dstX, float dstY, float width, float height, float width2) {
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
        long srcSize = (long)this.image.a.getWidth() << 32 | (long)this.image.a.getHeight() & 4294967295L;
        // Same packing as above; e.g. x=3, y=5 gives 0x0000000300000005, and the mask keeps a
        // negative y from overwriting x in the high half.
        long srcOffset = ((long)h7.a.S(this.dstX) << 32 | (long)h7.a.S(this.dstY) & 4294967295L);
        long dstSize = (long)h7.a.S(this.width) << 32 | (long)h7.a.S(this.height) & 4294967295L;

        float clampedAlpha = L4.b_2.w(this.alpha, 0.0F, 1.0F);

        // alpha here comes from the constructor's last argument, width2, not from width.
        u0.d_2.f0(this.painter, this.image, 0L, srcSize, srcOffset, dstSize, clampedAlpha, null, 2, 448);


        return kotlin.Unit.INSTANCE;
    }
}
