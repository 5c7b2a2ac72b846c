package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;

/**
 * The label that pulses while a long operation of the plug-in runs.
 */
class ASAPulseLabel extends SQLAnyPulseLabel
{
    ASAPulseLabel()
    {
        super();
    }
}
