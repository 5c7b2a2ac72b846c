package com.sybase.ia.common.lang;

public class CommonResourceGetter
{
}
