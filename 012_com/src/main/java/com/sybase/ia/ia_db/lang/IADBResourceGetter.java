package com.sybase.ia.ia_db.lang;

public class IADBResourceGetter
{
}
