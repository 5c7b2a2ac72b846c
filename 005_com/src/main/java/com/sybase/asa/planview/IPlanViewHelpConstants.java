package com.sybase.asa.planview;

/**
 * Help pages of the plan viewer.
 */
interface IPlanViewHelpConstants
{
    String HELP_PLANVIEW_GENERAL = "HELP_PLANVIEW_GENERAL";
    String HELP_PLANVIEW_OPERATOR_PREFIX = "HELP_PLANVIEW_OPERATOR_";
}
