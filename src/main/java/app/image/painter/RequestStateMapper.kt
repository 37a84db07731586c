/*
 * Executes an image request for an AsyncImagePainter and turns the loader's result into a painter
 * state. The request is rebuilt so its target is the painter, and size and scale come from the
 * painter only where the request left them undefined. Success converts the drawable to a painter,
 * while an error keeps its drawable only if one exists.
 */
package app.image.painter

import androidx.compose.ui.layout.ContentScale
import app.image.size.PainterSizeResolver
import app.image.target.PainterTarget
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale

/**
 * Maps a resolved request result to a painter state.
 */
class RequestStateMapper(
    @JvmField val painter: AsyncImagePainter,
) : suspend (ImageRequest) -> AsyncImagePainter.State {

    override suspend fun invoke(request: ImageRequest): AsyncImagePainter.State {
        val imageLoader = painter.imageLoader
        val builder = request.newBuilder()
        builder.target(PainterTarget(1, painter))
        val defined = request.defined
        if (defined.sizeResolver == null) {
            builder.size(PainterSizeResolver(1, painter))
        }
        if (defined.scale == null) {
            val contentScale = painter.contentScale
            builder.scale(
                if (contentScale != ContentScale.Fit && contentScale != ContentScale.Inside) {
                    Scale.FILL
                } else {
                    Scale.FIT
                },
            )
        }
        // Any precision other than EXACT, including an undefined one, becomes INEXACT.
        if (defined.precision != Precision.EXACT) {
            builder.precision(Precision.INEXACT)
        }
        return when (val result = imageLoader.execute(builder.build())) {
            is SuccessResult -> AsyncImagePainter.State.Success(painter.toPainter(result.drawable), result)
            is ErrorResult -> AsyncImagePainter.State.Error(
                result.drawable?.let { painter.toPainter(it) },
                result,
            )
        }
    }
}
