/*
 * Abstract expression operator that stores a query alongside the nullability and domain settings
 * it hands to initBase.
 */
package com.sybase.asa.ultralite.automata;

public abstract class ExprOpQuery extends ExprOpBase
{
  protected Query	_query;

  protected ExprOpQuery()	{}

  /**
   * The protected constructor leaves _query null until this method is called.
   */
  protected void	initQuery(Query query,
				  boolean is_nullable,
				  boolean handles_null_input,
				  boolean produces_null_result,
				  DomainUse domain)
  {
    _query = query;
    initBase(is_nullable,
	     handles_null_input,
	     produces_null_result, 
	     domain);
  }
}
