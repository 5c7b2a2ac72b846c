package com.sybase.indexConsultant;

/**
 * The index consultant's statements for a version 9 database. The catalog and the
 * consultant's tables are read with the statements of IxtDB.
 */
public class IxtDBVersion9 extends IxtDB {
    public IxtDBVersion9() {
    }
}
