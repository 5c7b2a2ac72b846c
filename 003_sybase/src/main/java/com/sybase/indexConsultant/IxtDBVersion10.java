package com.sybase.indexConsultant;

/**
 * The index consultant's statements for a version 10 database. The catalog and the
 * consultant's tables are read with the statements of IxtDB.
 */
public class IxtDBVersion10 extends IxtDB {
    public IxtDBVersion10() {
    }
}
