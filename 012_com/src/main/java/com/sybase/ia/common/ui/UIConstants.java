package com.sybase.ia.common.ui;

import java.awt.Color;

/**
 * Look of the custom installer panels.
 */
public class UIConstants
{
    /** Background of the panels' text areas. */
    public static final Color SYB_BACKGROUND_COLOR = Color.white;
}
