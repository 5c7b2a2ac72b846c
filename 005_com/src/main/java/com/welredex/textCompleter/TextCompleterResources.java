/*
 * English text for the text completer's user interface, stored as key/value rows. getContents
 * hands back one static table shared by every instance. Callers look strings up by key. Several
 * values carry numbered placeholders that are filled in at display time, as the customization page
 * does for INTRODUCTION.
 */
package com.welredex.textCompleter;

/**
* English resources for UI messages used by this tool.
*/
public class TextCompleterResources extends TextCompleterResourcesBase
{

   /**
    * Return the resources for this tool.
    *
    * @return Resources for this specific tool.
    */
   @Override
   public Object[][] getContents()
   {
      // The static array itself is returned, so any change a caller makes to it is seen by every
      // instance.
      return _contents;
   }

   /**
    * Each row is a key and its English string, and the keys must match those that callers ask for,
    * such as TABLES_AND_VIEWS. Placeholders follow MessageFormat numbering, so
    * OBJECT_WITH_DOTTED_QUALIFIER formatted with "a", "b" and "c" gives "a (b.c)". The
    * customization page doubles any apostrophe in INTRODUCTION before formatting, so that text may
    * use plain apostrophes.
    */
   static final Object[][] _contents = {
      { "CUSTOMIZER_TITLE", "Text Completion" },

      // First paragraph
      { "INTRODUCTION", "Pressing {0} in the editor opens a text completion window. " +
        "The window contains the names of database objects. " +
        "The options on this page let you control the way this feature works. " },

      // Objects to list
      { "WHAT_OBJECTS_DO_YOU_WANT", "What objects do you want in the list?" },
      { "TABLES_AND_VIEWS", "&Tables and views" },
      { "COLUMNS", "&Columns" },
      { "STORED_PROCEDURES", "Stored &procedures" },
      { "FUNCTIONS", "SQL &functions (e.g. ABS, COUNT, SUBSTRING)" },

      // Other completion options
      { "SHOW_SYSTEM_OBJECTS", "Show &system objects" },
      { "SHOW_TOOLTIPS", "Show too&l tips" },
      { "SHOW_OWNER_NAMES", "Show &owner names" },
      { "QUOTE_IDENTIFIERS", "&Quote identifiers" },
      { "AUTOMATICALLY_COMPLETE_TEXT", "&Automatically complete text" },
      { "ABOUT_AUTOMATICALLY_COMPLETE_TEXT", "Checking this box will automatically complete the " +
        "identifier name you have started to type as long as there is only one that matches. " +
        "Otherwise, the text completion window opens as usual." },

      // display text for information in list
      { "EMPTY_LIST_ITEM", "(No matches. Press TAB for full list.)" },
      { "OBJECT_WITH_DOTTED_QUALIFIER", "{0} ({1}.{2})" },
      { "OBJECT_WITH_QUALIFIER", "{0} ({1})" },
      { "TABLE_OWNED_BY", "Table owned by {0}" },
      { "TABLE", "Table" },
      { "GLOBAL_TEMPORARY_TABLE", "Global temporary table" },
      { "GLOBAL_TEMPORARY_TABLE_OWNED_BY", "Global temporary table owned by {0}" },
      { "SYSTEM_TABLE", "System table" },
      { "SYSTEM_TABLE_OWNED_BY", "System table owned by {0}" },
      { "VIEW_OWNED_BY", "View owned by {0}" },
      { "VIEW", "View" },
      { "MATERIALIZED_VIEW", "Materialized view" },
      { "MATERIALIZED_VIEW_OWNED_BY", "Materialized view owned by {0}" },
      { "COLUMN_IN_TABLE", "Column in {0}" },
      { "COLUMN_IN_TABLE_WITH_OWNER", "Column in {0}.{1}" },
      { "PROCEDURE_OWNED_BY", "Procedure owned by {0}" }

   };
}
