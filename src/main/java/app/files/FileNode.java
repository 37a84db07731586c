package app.files;

import java.io.File;

/**
 * One entry on the traversal stack, tied to a single file or directory.
 */
public abstract class FileNode {
    public final File file;

    /**
     * @param file 文件或目录 {@link File}。
     */
    public FileNode(File file) {
        this.file = file;
    }

    /**
     * Returns the next file for this node, or null once the node is exhausted.
     */
    public abstract File getFile();
}
