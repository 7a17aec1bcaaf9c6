// Stand-in for a navigation SDK internal (com.tencent.map.fileutils, name as the decompiled caller has it): file
// listing - a(suffix) is a filter on names ending so, a(dir, fileFilter, dirFilter) the matching files below dir
// (sub-folders only when dirFilter accepts them).
package com.tencent.map.fileutils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;

public class a_2 {
    public static FileFilter a(String suffix) {
        return file -> file.isFile() && file.getName().endsWith(suffix);
    }

    public static Collection<File> a(File dir, FileFilter fileFilter, FileFilter dirFilter) {
        ArrayList<File> result = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children == null) return result;
        for (File child : children) {
            if (child.isDirectory()) {
                if (dirFilter != null && dirFilter.accept(child)) result.addAll(a(child, fileFilter, dirFilter));
            } else if (fileFilter == null || fileFilter.accept(child)) {
                result.add(child);
            }
        }
        return result;
    }
}
