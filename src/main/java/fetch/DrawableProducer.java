/*
 * Turns an in-memory payload into a fetch result, with kind naming its type: 0 a Bitmap, 1 a
 * ByteBuffer, anything else a Drawable. Every result is marked as coming from memory.
 */
package fetch;

import app.io.BufferSource;
import app.io.DataSource;
import app.protocol.ProtoInputDecoder;

import request.RequestOptions;

import util.Defaults;

import kotlin.coroutines.Continuation;

import storage.OkioBuffer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import vector.AnimatedDrawable;

public final class DrawableProducer implements Fetcher {

    public final int kind;
    public final Object payload;
    public final RequestOptions request;

    @Override
    public final Object fetch(Continuation continuation) {
        RequestOptions options = this.request;
        boolean isVector = false;
        switch (kind) {
            case 0:
                Bitmap bm = (Bitmap) this.payload;
                // Wraps the bitmap with the request context's resources, passing false for the
                // flag the default branch sets when it rasterizes.
                return new DrawableResult(new BitmapDrawable(options.context.getResources(), bm), false, DataSource.MEMORY);
            case 1:
                ByteBuffer data = (ByteBuffer) this.payload;
                OkioBuffer sourceBuffer;
                try {
                    sourceBuffer = new OkioBuffer();
                    sourceBuffer.write(data);
                    return new SourceResult(new BufferSource(sourceBuffer, null), null, DataSource.MEMORY);
                } finally {
                    // Runs even if the write fails. It rewinds the ByteBuffer to position 0, not
                    // to where it started, so a later read begins at the first byte.
                    data.position(0);
                }
            default:
                Drawable drawable = (Drawable) this.payload;
                Bitmap.Config config = Defaults.defaultConfig;
                // Only VectorDrawable and AnimatedDrawable are rasterized. Any other drawable is
                // returned as is, with the flag false.
                if ((drawable instanceof VectorDrawable) || (drawable instanceof AnimatedDrawable)) {
                    isVector = true;
                }
                if (isVector) {
                    // Renders at the request's config, scale and precision, with allowInexact
                    // passed through.
                    Bitmap bitmap = ProtoInputDecoder.drawableToBitmap(drawable, options.config, options.scale, options.precision, options.allowInexact);
                    drawable = new BitmapDrawable(options.context.getResources(), bitmap);
                }
                return new DrawableResult(drawable, isVector, DataSource.MEMORY);
        }
    }

    public DrawableProducer(Object payload, RequestOptions request, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.request = request;
    }
}
