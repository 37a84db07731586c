/*
 * Exception handler bound to one ImageLoader; handleException dereferences loader and otherwise
 * drops the exception, so nothing is logged or rethrown.
 */
package imageloader;

import W6.j_2;

import q7.t_2;
import q7.u_2;

public final class ImageLoadExceptionHandler extends W6.a implements u_2 {

    public final ImageLoader loader;

    public ImageLoadExceptionHandler(ImageLoader loader) {
        super(t_2.a);
        this.loader = loader;
    }

    @Override
    public final void handleException(j_2 context, Throwable exception) {
        this.loader.getClass();
    }
}
