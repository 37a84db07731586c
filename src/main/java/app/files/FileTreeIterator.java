/*
 * Walks a file tree depth-first using a stack of nodes and yields each File as the iterator's next
 * value. The constructor seeds the stack from options.root: a directory gets a node of the
 * configured traversal mode, and a plain file gets a FileEntryNode. Anything else, such as a
 * missing path, ends iteration at once. computeNext asks the top node for its next file, pops
 * nodes that are exhausted and pushes a new node for each subdirectory it meets, until it finds a
 * file to emit or the stack is empty.
 */
package app.files;

import java.io.File;
import java.util.ArrayDeque;

import collections.AbstractIterator;

/**
 * 把一个文件树以 {@code DFS} 方式遍历的迭代器。
 */
public final class FileTreeIterator extends AbstractIterator {

    public final FileTreeOptions options;
    public final ArrayDeque pendingNodes = new ArrayDeque();

    public FileTreeIterator(FileTreeOptions fileTreeOptions) {
        super();
        this.options = fileTreeOptions;

        File file = (File) fileTreeOptions.root;
        if (!file.isDirectory()) {
            if (file.isFile()) {
                this.pendingNodes.push(new FileEntryNode(file));
            } else {
                this.state = 2;
            }
        } else {
            this.pendingNodes.push(newNode(file));
        }
    }

    @Override
    public final void computeNext() {
        File file;
        while (true) {
            ArrayDeque pendingNodes = this.pendingNodes;
            FileNode fileNode = (FileNode) pendingNodes.peek();
            if (fileNode == null) {
                file = null;
                break;
            }
            file = fileNode.getFile();
            if (file == null) {
                pendingNodes.pop();
            } else if (file.equals(fileNode.file) || !file.isDirectory()) {
                break;
            } else if (pendingNodes.size() >= Integer.MAX_VALUE) {
                break;
            } else {
                pendingNodes.push(newNode(file));
            }
        }

        if (file != null) {
            this.next = file;
            this.state = 1;
        } else {
            this.state = 2;
        }
    }

    public final TreeNode newNode(File file) {
        TreeNode node;
        int ordinal = ((TraversalMode) this.options.mode).ordinal();
        if (ordinal == 0) {
            node = new FirstModeNode(this, file);
        } else if (ordinal == 1) {
            node = new SecondModeNode(this, file);
        } else {
            throw new errors.IllegalStateExceptionHolder(0);
        }
        return node;
    }
}
