package com.welredex.textCompleter;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The base class for localized strings for Text Completer.
 * <p>
 * ResourceBundle selects which locale-specific subclass to use
 * based on the name of the subclass, with a suffix of the locale name
 * appended.  For example, the German subclass is named:
 * 
 *         TextCompleterResources_de
 */
abstract class TextCompleterResourcesBase extends ListResourceBundle {

    //
    // The keys!
    //
	static final String EMPTY_LIST_ITEM                   = "EMPTY_LIST_ITEM";
	/**
	 * Each key's value equals its own name, so when a translation lacks a key, get() shows this
	 * upper-case name to the user.
	 */
	static final String OBJECT_WITH_DOTTED_QUALIFIER      = "OBJECT_WITH_DOTTED_QUALIFIER";
    static final String OBJECT_WITH_QUALIFIER             = "OBJECT_WITH_QUALIFIER";
	static final String CUSTOMIZER_TITLE                  = "CUSTOMIZER_TITLE";
    static final String TABLES_AND_VIEWS                  = "TABLES_AND_VIEWS";
	static final String COLUMNS                           = "COLUMNS";
    static final String STORED_PROCEDURES                 = "STORED_PROCEDURES";
    static final String FUNCTIONS                         = "FUNCTIONS";
    static final String SHOW_SYSTEM_OBJECTS               = "SHOW_SYSTEM_OBJECTS";
	static final String SHOW_OWNER_NAMES                  = "SHOW_OWNER_NAMES";
    static final String SHOW_TOOLTIPS                     = "SHOW_TOOLTIPS";
    static final String QUOTE_IDENTIFIERS                 = "QUOTE_IDENTIFIERS";
    static final String AUTOMATICALLY_COMPLETE_TEXT       = "AUTOMATICALLY_COMPLETE_TEXT";
    static final String INTRODUCTION                      = "INTRODUCTION";
	static final String WHAT_OBJECTS_DO_YOU_WANT          = "WHAT_OBJECTS_DO_YOU_WANT";
    static final String ABOUT_AUTOMATICALLY_COMPLETE_TEXT = "ABOUT_AUTOMATICALLY_COMPLETE_TEXT";
    static final String TABLE_OWNED_BY                    = "TABLE_OWNED_BY";
    static final String GLOBAL_TEMPORARY_TABLE_OWNED_BY   = "GLOBAL_TEMPORARY_TABLE_OWNED_BY";
    static final String PROCEDURE_OWNED_BY                = "PROCEDURE_OWNED_BY";
    static final String VIEW_OWNED_BY                     = "VIEW_OWNED_BY";
	static final String COLUMN_IN_TABLE                   = "COLUMN_IN_TABLE";
    static final String GLOBAL_TEMPORARY_TABLE            = "GLOBAL_TEMPORARY_TABLE";
    static final String TABLE                             = "TABLE";
    static final String VIEW                              = "VIEW";
	static final String COLUMN_IN_TABLE_WITH_OWNER        = "COLUMN_IN_TABLE_WITH_OWNER";
	static final String SYSTEM_TABLE                      = "SYSTEM_TABLE";
	static final String SYSTEM_TABLE_OWNED_BY             = "SYSTEM_TABLE_OWNED_BY";
    static final String MATERIALIZED_VIEW                 = "MATERIALIZED_VIEW";
	static final String MATERIALIZED_VIEW_OWNED_BY        = "MATERIALIZED_VIEW_OWNED_BY";

    /**
     * Return the resources for the 'default' locale, or null if can't.
     */
    static TextCompleterResourcesBase getBundle() {
        try {
            // The default locale picks the subclass, falling back for example from de_CH to de,
            // then to the unsuffixed name. The bundle found must extend this class, and only
            // MissingResourceException is caught here.
            return (TextCompleterResourcesBase)ResourceBundle.getBundle("com.welredex.textCompleter.TextCompleterResources");
        }
        catch (MissingResourceException e) {
            // Callers must handle null.
            return null;
        }
    }
    
    /**
     * Return the resource for this key, or the key itself.
     */
    String get(String name) {
        try {
            return super.getString(name);
        }
        catch (MissingResourceException e) {
            return name;
        }
    }
    
    /**
     * Format this resource key with the given arg.
     */
    String getFormatted(String name, String userInput) {
        // The cast makes the array itself the argument list, so userInput fills {0}. A single
        // apostrophe in the pattern starts quoted text and is dropped, so a literal one must be
        // doubled.
        return MessageFormat.format(get(name), (Object[])new String[] {userInput} );
    }
    
    /**
     * Format this resource key with the given args.
     */
    String getFormatted(String name, String userInput1, String userInput2) {
        // OBJECT_WITH_QUALIFIER "{0} ({1})" with EMP and DBA gives "EMP (DBA)". A placeholder that
        // has no argument stays in the output as written.
        return MessageFormat.format(get(name), (Object[])new String[] {userInput1, userInput2} );
    }
    
    /**
     * Format this resource key with the given args.
     */
    String getFormatted(String name, String userInput1, String userInput2, String userInput3) {
        // OBJECT_WITH_DOTTED_QUALIFIER "{0} ({1}.{2})" with ID, DBA and EMP gives "ID (DBA.EMP)".
        return MessageFormat.format(get(name), (Object[])new String[] {userInput1, userInput2, userInput3} );
    }
}
