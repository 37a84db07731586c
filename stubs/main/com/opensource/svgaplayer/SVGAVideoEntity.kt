// Stand-in for the SVGA player library (com.opensource.svgaplayer), which no registry serves: the decoded animation's
// frame count and canvas size.
package com.opensource.svgaplayer

class SVGAVideoEntity(val frames: Int, val videoSize: SVGARect)

class SVGARect(val width: Double, val height: Double)
