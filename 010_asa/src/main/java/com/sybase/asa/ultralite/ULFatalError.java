package com.sybase.asa.ultralite;

/**
 * Thrown after a fatal message has been reported, to abort the current step.
 * The message handler has already told the user, so catchers report nothing more.
 */
public class ULFatalError extends Error
{
}
