package com.sybase.asa;

import java.text.Collator;
import java.util.ArrayList;

/**
 * Holds information about a table of an ERD graph.
 */
public class ERDiagramTable implements Comparable<ERDiagramTable> {

    private long _id;
    private String _name;
    private String _owner;
    private ArrayList<ERDiagramColumn> _columns;
    /**
     * A single Collator for the default locale is shared by all instances, so ordering follows
     * locale rules rather than String.compareTo.
     */
    private static final Collator COLLATOR = Collator.getInstance();

    /**
     * Constructor.
     * 
     * @param id
     *            the table identifier
     * @param name
     *            the table name
     * @param owner
     *            the table owner
     * @param columns
     *            the table columns
     */
    public ERDiagramTable(long id, String name, String owner, ArrayList<ERDiagramColumn> columns) {
        _id = id;
        _name = name;
        _owner = owner;
        // The list is stored as given and returned by getColumns, so changes made by the caller
        // show through.
        _columns = columns;
    }

    /**
     * Returns the table identifier.
     * 
     * @return long the table identifier
     */
    public long getId() {
        return _id;
    }

    /**
     * Returns the table name.
     * 
     * @return String the table name
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the table owner.
     * 
     * @return String the owner
     */
    public String getOwner() {
        return _owner;
    }

    /**
     * Returns the table columns.
     * 
     * @return ArrayList<ERDiagramColumn> the table columns
     */
    public ArrayList<ERDiagramColumn> getColumns() {
        return _columns;
    }

    /**
     * Compares two ERDiagramTables by name, then by owner.
     * <p>
     * Implements Comparable.
     * 
     * @param other
     *            ERDiagramTable
     */
    public int compareTo(ERDiagramTable other) {
        // Tables are ordered by collated name, with owner as the tie-breaker, so two tables
        // compare as 0 only when both name and owner collate equal.
        if (other == this)
            return 0;

        String otherName = other.getName();
        int nameComparison = COLLATOR.compare(_name, otherName);
        if (nameComparison != 0)
            return nameComparison;

        String otherOwner = other.getOwner();
        return COLLATOR.compare(_owner, otherOwner);
    }
}
