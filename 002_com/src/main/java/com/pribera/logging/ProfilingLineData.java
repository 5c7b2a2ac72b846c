package com.pribera.logging;

/**
 * Procedure profiling data of one line of a procedure. Request logs carry no profiling data,
 * so Operations hands on none.
 */
class ProfilingLineData
{
}
