package com.sybase.ia;

import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IASys;

/**
 * Log of the custom actions. Levels below zero are progress and debug lines (-1 info,
 * -2 debug) that go to the installer's debug output; 97 (error), 98 (warning) and
 * 99 (message) go into the installer's error log when the action has one.
 */
public class IALog
{
    private CustomError _customError = null;

    /**
     * A log without the installer's error log, e.g. during uninstall; every line goes to the
     * debug output.
     */
    public IALog()
    {
    }

    public IALog(CustomError customError)
    {
        _customError = customError;
    }

    public void log(int level, String message)
    {
        if (level >= 97 && _customError != null)
        {
            _customError.appendError(message, level);
            return;
        }
        String prefix = (level == 97) ? "ERROR: " : (level == 98) ? "WARNING: " : (level == -2) ? "DEBUG: " : "";
        IASys.log.println(prefix + message);
    }
}
