package com.pribera.logging;

/**
 * The source a set of procedure profiling data was read from. Request logs carry no profiling data,
 * so Operations hands on none.
 */
class ProfilingSource
{
}
