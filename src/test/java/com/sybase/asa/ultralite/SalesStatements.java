package com.sybase.asa.ultralite;

/**
 * Statements of a program over the sample database's customer and sales_order tables, as
 * ULExtract takes them from a class (see README).
 */
public class SalesStatements
{
    static final String ORDERS_FROM = "SELECT o.id, o.amount, c.name FROM sales_order o JOIN customer c ON o.cust_id = c.id"
            + " WHERE c.city = ? AND o.amount >= ?";
    static final String ADD_ORDER = "INSERT INTO sales_order ( id, cust_id, amount ) VALUES ( ?, ?, ? )";
}
