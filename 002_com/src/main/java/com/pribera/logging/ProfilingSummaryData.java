package com.pribera.logging;

/**
 * Procedure profiling data summed up for one procedure. Request logs carry no profiling data,
 * so Operations hands on none.
 */
class ProfilingSummaryData
{
}
