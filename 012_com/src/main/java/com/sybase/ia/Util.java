package com.sybase.ia;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;

/**
 * Helpers of the custom actions.
 */
public class Util
{
    /**
     * Returns a name to move an existing file or link out of the way: the name with ".bak", or
     * ".bak1", ".bak2", ... when that is taken too.
     */
    public static String getBackupFileName(String fileName)
    {
        String name = fileName + ".bak";
        for (int i = 1; Files.exists(Paths.get(name), LinkOption.NOFOLLOW_LINKS); i++)
        {
            name = fileName + ".bak" + i;
        }
        return name;
    }
}
