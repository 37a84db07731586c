package com.pelvalin.app.data.net;

/**
 * A marker interface with no members, so implementing it adds no methods.
 */
public abstract interface SosyalAdSonucu {
}
