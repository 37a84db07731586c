/*
 * Fetches a local file as a disk-sourced result. It opens the file as a path, wraps it in a
 * FileSnapshot on the system file system, and takes the MIME type from the extension via
 * MimeTypeMap, which gives null for unknown extensions.
 */
package fetch;

import common.EncodeBlock;

import storage.OkioPath;
import storage.SystemFileSystem;

import app.files.FileNames;
import app.io.DataSource;
import app.io.FileSnapshot;

import kotlin.coroutines.Continuation;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements Fetcher {

    public final File file;

    @Override
    public final Object fetch(Continuation continuation) {
        OkioPath path = EncodeBlock.openSource(file);
        return new SourceResult(new FileSnapshot(path, SystemFileSystem.SYSTEM, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileNames.extensionOf(file)), DataSource.DISK);
    }

    public FileFetcher(File file) {
        this.file = file;
    }
}
