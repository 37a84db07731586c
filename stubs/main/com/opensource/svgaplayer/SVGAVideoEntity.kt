// Stand-in for the SVGA player library (com.opensource.svgaplayer, not served by any registry): the decoded animation.
// The stand-in does not decode the SVGA format; an entity carries the file's bytes and no frames.
package com.opensource.svgaplayer

class SVGAVideoEntity(val bytes: ByteArray) {
    val frames: Int = 0
    val videoSize: SVGARect = SVGARect(0.0, 0.0)
}

class SVGARect(val width: Double, val height: Double)
