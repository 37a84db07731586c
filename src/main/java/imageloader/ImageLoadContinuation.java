/*
 * Continuation for ImageLoader.load, tied to one owning loader. On resume it stores the result,
 * sets the sign bit of label and re-enters load with owner, null, 0 and itself, so load can carry
 * on from the saved label.
 */
package imageloader;

import android.graphics.Bitmap;

public final class ImageLoadContinuation extends Y6.c_2 {

    public ImageLoader loader;
    public Bitmap bitmap;
    public J3.a request;
    public J3.i_2 target;
    public ChatMessage callback;
    public int label;
    public Object result;
    public final ImageLoader owner;

    public ImageLoadContinuation(ImageLoader imageLoader, Y6.c_2 continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.load(this.owner, null, 0, this);
    }
}
