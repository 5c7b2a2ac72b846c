package com.sybase.ia.ia_db;

public class CheckDependency
{
}
