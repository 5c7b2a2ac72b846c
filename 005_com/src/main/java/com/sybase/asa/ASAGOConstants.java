package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

/**
 * Gaps and insets with which the pages lay out their components.
 */
public interface ASAGOConstants extends SQLAnyPanelConstants
{
}
