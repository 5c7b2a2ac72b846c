/*
 * Builds a lazy Swing tree of directories and floppy drives, rooted at the file system view's
 * first root. A node lists its disk children only on the first call to children(), getChildCount()
 * or getChildAt(), then keeps them sorted in _children. findNode walks down from a node toward a
 * target file by matching path prefixes. Nodes whose path holds "::" are entered without a prefix
 * test.
 */
package com.sybase.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A tree node wrapping a file.
 **/
class MyNode extends DefaultMutableTreeNode implements Comparable {

    /**
     * Used as the ignoreCase flag of the prefix match in findNode, so on Windows "c:\data" matches
     * a child "C:\Data".
     */
    private static boolean _fileSystemIgnoresCase =
            Platform.isWindows();
    private static FileSystemView _fsv = FileSystemView.getFileSystemView();

    File _file = null;
    MyNode[] _children = null;

    /**
     * When the view reports no roots, _file stays null and no user object is set.
     */
    MyNode() {
        File[] roots = _fsv.getRoots();
        if (roots.length > 0) {
            _file = roots[0]; // use only the first root
            setUserObject(_file);
        }
    }

    MyNode(File f) {
        super(f);
        _file = f;
    }

    MyNode findNode(File f) {
        if (_file.equals(f)) {
            return this;
        }
        String target = f.getAbsolutePath();
        // Calling getChildCount here builds this node's child list if it has not been built yet.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            MyNode child = (MyNode) getChildAt(i);
            File cf = child.getFile();
            if (isComputerNode(cf)) {
                // The result of this search is returned even when it is null, so children after a
                // computer node are not tried.
                return child.findNode(f);
            } else if (_fsv.isFileSystem(cf)) {
                if (cf.equals(f)) {
                    return child;
                }
                String left = cf.getAbsolutePath();
                // Only a strictly longer target can lie under this child. A separator is appended
                // first: for child "C:\Data" the prefix becomes "C:\Data\", so "C:\Data\x" matches
                // but "C:\DataOld" does not.
                if (target.length() > left.length()) {
                    if (!left.endsWith(File.separator)) {
                        left += File.separator;
                    }
                    if (target.regionMatches(_fileSystemIgnoresCase, 0, left, 0, left.length())) {
                        return child.findNode(f);
                    }
                }
            }
        }
        return null;
    }

    private boolean isComputerNode(File cf) {
        String name = cf.getAbsolutePath();
        if (name.indexOf("::") != -1) {
            // Computer nodes contain ::{guid} in their absolute path.
            return true;
        }
        return false;
    }

    File getFile() {
        return _file;
    }

    public Enumeration children() {
        if (_children == null)
            buildChildList();
        return new MyNodeEnumeration(_children);
    }

    public int getChildCount() {
        if (_children == null)
            buildChildList();
        return _children.length;
    }

    public TreeNode getChildAt(int i) {
        if (_children == null)
            buildChildList();
        return _children[i];
    }

    /**
     * Returns false until the children are built, so the node looks expandable without listing the
     * disk.
     */
    public boolean isLeaf() {
        return _children == null ? false : _children.length == 0;
    }

    /**
     * Builds the sorted child nodes from the file's subdirectories
     * and floppy drives.
     */
    private void buildChildList() {
        ArrayList list = new ArrayList();
        // listFiles returns null for unreadable paths or non-directories, which leaves an empty
        // child array.
        File[] fs = _file.listFiles();
        if (fs != null) {
            for (int i = 0; i < fs.length; i++) {
                if (_fsv.isFloppyDrive(fs[i]) || fs[i].isDirectory()) {
                    list.add(fs[i]);
                }
            }
        }
        _children = new MyNode[list.size()];
        for (int i = 0; i < list.size(); i++) {
            _children[i] = new MyNode((File) list.get(i));
            _children[i].setParent(this);
        }
        // Sorts by compareTo, putting drives ahead of other entries.
        Arrays.sort(_children);
    }

    /**
     * Two drives or two non-drives compare by File.compareTo. A drive against a non-drive gives -1
     * or 1, so drives sort first.
     */
    public int compareTo(Object o) {
        int i = 0;
        MyNode n = (MyNode) o;
        if (_fsv.isDrive(_file)) {
            if (_fsv.isDrive(n._file)) {
                i = _file.compareTo(n._file);
            } else {
                i = -1;
            }
        } else if (_fsv.isDrive(n._file)) {
            i = 1;
        } else {
            i = _file.compareTo(n._file);
        }
        return i;
    }

    /**
     * Walks a fixed array from index 0 and throws NoSuchElementException past the end.
     */
    class MyNodeEnumeration implements Enumeration {

        private int _current = 0;
        private MyNode[] _nodes = null;

        MyNodeEnumeration(MyNode[] nodes) {
            _nodes = nodes;
        }

        public boolean hasMoreElements() {
            return _current < _nodes.length;
        }

        public Object nextElement() {
            if (hasMoreElements()) {
                return _nodes[_current++];
            }
            throw new NoSuchElementException();
        }
    }
}
