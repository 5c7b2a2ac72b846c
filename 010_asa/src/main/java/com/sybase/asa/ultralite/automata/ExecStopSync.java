/*
 * Supplies the stop-synchronization-delete execute name, capitalized except when generating Java.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;

public class ExecStopSync extends Exec {
    public String getExecuteName() {
        return Code.generateJava ? "stopSynchronizationDelete" :
                                   "StopSynchronizationDelete";
    }

    public void parseInit(Object[] info) {
        Analyzer analyzer = (Analyzer)info[0];
        // No statement-specific state; execInit only sets empty expression arrays and the query.
        execInit();
    }
}
