/*
 * Runtime object that acts as a JsonNames annotation instance, holding the alternative names array
 * and giving annotation-style equality, hashing and text form.
 */
package com.pelvalin.app.data.net;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotation implements JsonNames {

    public final String[] names;

    public JsonNamesAnnotation(String[] names) {
        this.names = names;
    }

    @Override
    public final String[] names() {
        return this.names;
    }

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any JsonNames implementation can compare equal, not just this class, and the arrays are
        // compared element by element, so two null arrays count as equal.
        if (!(obj instanceof JsonNames)) {
            return false;
        }
        String[] strArr = ((JsonNames) obj).names();
        if (!Arrays.equals(this.names, strArr)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents and XORs the result with a fixed constant, so equal name
        // arrays always give equal hashes, which keeps hashCode consistent with equals.
        return Arrays.hashCode(this.names) ^ 0x17afccb8;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.names) + ")";
    }
}
