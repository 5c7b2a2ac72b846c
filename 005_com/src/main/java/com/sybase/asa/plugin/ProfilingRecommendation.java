/*
 * Carries one profiling recommendation as plain fields: its index, type, subject, description and
 * an optional script with its script type.
 */
package com.sybase.asa.plugin;

class ProfilingRecommendation {

    /**
     * String tags for the kinds of recommendation and script; the constructor stores its arguments
     * without checking them against these.
     */
    static final String INFORMATION = "INFO";
    static final String WARNING = "WARN";
    static final String SQL = "SQL";
    static final String CMDS = "CMDS";
    static final String DETAILS = "DETAILS";

    int index;
    String type;
    String subject;
    String description;
    String script;
    String scriptType;
    
    ProfilingRecommendation(int index, String type, String subject, String description, String script, String scriptType) {
        this.index = index;
        this.type = type;
        this.subject = subject;
        this.description = description;
        this.script = script;
        this.scriptType = scriptType;
    }
}
