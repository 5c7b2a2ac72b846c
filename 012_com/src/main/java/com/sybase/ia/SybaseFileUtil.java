package com.sybase.ia;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/**
 * File operations of the custom actions, on path names.
 */
public class SybaseFileUtil
{
    public static boolean isFile(String path)
    {
        return new File(path).isFile();
    }

    public static boolean isDirectory(String path)
    {
        return new File(path).isDirectory();
    }

    /** True if the path is a symbolic link, also when its target is missing. */
    public static boolean isLinkFile(String path)
    {
        return Files.isSymbolicLink(Paths.get(path));
    }

    /** The parent directory of the path, or null. */
    public static String getParent(String path)
    {
        return new File(path).getAbsoluteFile().getParent();
    }

    /** Creates the directory and any missing parents. */
    public static void createDirectory(String path) throws IOException
    {
        Files.createDirectories(Paths.get(path));
    }

    /**
     * Copies a file, keeping its modification time.
     *
     * @param overwrite if false, an existing target makes the copy fail
     */
    public static void copyFile(String source, String target, boolean overwrite) throws IOException
    {
        if (overwrite)
            Files.copy(Paths.get(source), Paths.get(target), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.COPY_ATTRIBUTES);
        else
            Files.copy(Paths.get(source), Paths.get(target), StandardCopyOption.COPY_ATTRIBUTES);
    }

    /**
     * Moves (renames) a file.
     *
     * @param overwrite if false, an existing target makes the move fail
     */
    public static void moveFile(String source, String target, boolean overwrite) throws IOException
    {
        if (overwrite)
            Files.move(Paths.get(source), Paths.get(target), StandardCopyOption.REPLACE_EXISTING);
        else
            Files.move(Paths.get(source), Paths.get(target));
    }

    /**
     * Compares the modification times: negative if the first file is older than the second,
     * zero if equal, positive if newer.
     */
    public static int compareFileTimeStamp(String file1, String file2)
    {
        return Long.compare(new File(file1).lastModified(), new File(file2).lastModified());
    }

    /** Puts double quotes around a path that holds a blank, e.g. for a command line. */
    public static String quotePath(String path)
    {
        if (path.indexOf(' ') == -1 || path.startsWith("\""))
            return path;
        return "\"" + path + "\"";
    }

    /** Reads a text file in the platform's encoding, one entry per line. */
    public static String[] readAsciiFile(String fileName) throws IOException
    {
        List<String> lines = Files.readAllLines(Paths.get(fileName), Charset.defaultCharset());
        return lines.toArray(new String[lines.size()]);
    }

    /** Writes the lines into a text file in the platform's encoding, replacing it. */
    public static void createAsciiFile(String fileName, String[] lines) throws IOException
    {
        Path path = Paths.get(fileName);
        Files.write(path, Arrays.asList(lines), Charset.defaultCharset());
    }
}
