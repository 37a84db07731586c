package com.pelvalin.app.ui.room.noka

import androidx.annotation.DrawableRes

/**
 * One TaRZ Town area (TOWNS): its code, title and picture, the room category its doors open
 * ([kategori], null for the square), the passages to other areas and the room doors, all in
 * proportions of the picture; the portrait picture and its placement on the map.
 */
data class RoomLayout(
    val kod: String,
    val baslik: String,
    @DrawableRes val resim: Int,
    val kategori: String?,
    val gecitler: List<NokaSceneState>,
    val kapilar: List<RoomDoor> = emptyList(),
    @DrawableRes val backgroundRes: Int,
    val mapX: Float,
    val mapScale: Float,
    val mapDx: Float,
    val mapDy: Float,
)

/**
 * A passage at ([x], [y]) that leads to the area TOWNS[[hedef]], where the walker appears at
 * ([varisX], [varisY]).
 */
data class NokaSceneState(val x: Float, val y: Float, val hedef: Int, val varisX: Float, val varisY: Float)

/** A room door at ([x], [y]) of the area's picture. */
data class RoomDoor(val x: Float, val y: Float)
