package app.media

import android.content.Context
import android.net.Uri
import app.upload.BitmapUtils

/** Share of skin-tone pixels (0..1) in the image at [uri], decoded at 256 px on its long edge. */
fun computeImageScore(context: Context, uri: Uri): Double =
    BitmapUtils.skinToneRatio(BitmapUtils.decodeScaled(context, uri, 256))
