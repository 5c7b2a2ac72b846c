/*
 * Holds the settings for one profiling analysis as plain mutable fields: file names, a
 * description, which profiling kinds are on with a level, and the databases involved.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;

/**
 * Represents the parameters related to the analysis of procedure profiling 
 * data.
 */
class AnalysisParameters {

    //---- Instance Variables ----------------------------------------------

    String analysisFilename = null;

    String description = "";

    Database databaseBeingAnalyzed = null;

    boolean procedureProfiling = false;

    boolean databaseApplicationProfiling = false;

    int databaseApplicationProfilingLevel = 0;

    boolean overallDatabaseProfiling = false;

    String analysisDatabaseFilename = null;
    
    Database analysisDatabase = null;


    /**
     * Only the two Database references are cleared; file names, flags and the level keep their
     * values.
     */
    public void releaseResources() { 
        databaseBeingAnalyzed = null;
        analysisDatabase = null;
    }
}
