package com.sybase.ia.common.ui;

public class UIConstants
{
}
