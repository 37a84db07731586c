package com.pelvalin.app.ui.room.noka

/** A place on the scene: proportional position and the tree's size factor. */
data class Place(val x: Float, val y: Float, val amp: Float)
