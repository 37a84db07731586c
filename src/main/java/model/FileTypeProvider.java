/*
 * A FileType whose getType returns the same fixed constant whatever source it was built with.
 */
package model;

import resource.FileSource;

public final class FileTypeProvider implements FileType {

    public final FileSource source;

    @Override
    public final int getType() {
        return 1718776947;
    }

    public FileTypeProvider(FileSource fileSource) {
        this.source = fileSource;
    }
}
