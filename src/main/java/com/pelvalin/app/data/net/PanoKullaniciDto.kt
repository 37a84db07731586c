package com.pelvalin.app.data.net

/** A person of the admin dashboard lists, under the name the dashboard uses. */
typealias PanoKullaniciDto = AnalizKisi
