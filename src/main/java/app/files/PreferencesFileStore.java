/*
 * Adds no behaviour; passes two files and a string unchanged to its superclass constructor.
 */
package app.files;

import java.io.File;

public final class PreferencesFileStore extends androidx.datastore.preferences.protobuf.i_2 {

    public PreferencesFileStore(File file, File other, String reason) {
        super(file, other, reason);
    }
}
