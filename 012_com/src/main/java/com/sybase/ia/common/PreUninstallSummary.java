package com.sybase.ia.common;

public class PreUninstallSummary
{
}
