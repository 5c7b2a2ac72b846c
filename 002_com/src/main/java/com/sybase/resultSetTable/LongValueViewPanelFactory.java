package com.sybase.resultSetTable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A factory class for producing view panels for long value.  The panels that
 * are available, and their ordereding can be specific to the contents of the
 * long value object.
 */
class LongValueViewPanelFactory
{

    /**
     * Creates a new view panel of the specified type.
     * 
     * @param   parent         the parent dialog.
     * @param   panelClass     the class of the LongValueViewPanel to create.
     * @return  the new instance of LongValueViewPanel
     */
    static LongValueViewPanel createViewPanel
            ( LongValueDialog parent,
              Class<? extends LongValueViewPanel> panelClass)
    {
        LongValueViewPanel panel = null;
        
        try
        {
            // The panel class must declare a constructor taking exactly a LongValueDialog. It may
            // be non-public, provided this package can reach it.
            Constructor<? extends LongValueViewPanel> ctor =
                    panelClass.getDeclaredConstructor(LongValueDialog.class);
            panel = ctor.newInstance(parent);
        }
        catch (InvocationTargetException ex)
        {
            // Unchecked causes are rethrown unchanged; checked causes and Errors are wrapped in a
            // RuntimeException.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ex.getCause();
            else
                throw new RuntimeException(ex.getCause());
        }
        catch (IllegalAccessException ex)
        {
            // This exception should never be encountered, unless one of the
            // view panels makes its constructor inaccessible.
            throw new RuntimeException(ex);
        }
        catch (InstantiationException ex)
        {
            // This exception should never be encountered, unless one of the
            // classes provided to this factory isn't known to be a
            // non-abstract class.
            throw new RuntimeException(ex);
        }
        catch (NoSuchMethodException ex)
        {
            // This exception should never be encountered.
            throw new RuntimeException(ex);
        }
        
        return panel;
    }
    
    /**
     * Gets an appropriately filtered and sorted list of the view panels
     * applicable to the specified value.
     * 
     * @param   table       the parent table.
     * @param   value       the value to retrieve view panels for.
     * @param   rowIndex    the row index for this value.
     * @param   colIndex    the column index for this value.
     * @return  A new ArrayList<Class<? extends LongValueViewPanel>>() instance
     *  containing the classes of the appropriately ordered view panels
     *  associated with this LongValue instance.
     */
    static ArrayList<Class<? extends LongValueViewPanel>> getSuitableViews
            ( NullAwareTable table,
              LongValue value, 
              int rowIndex,
              int colIndex )
    {
        // The table's model must be a ResultSetTableModel or this cast fails.
        ResultSetTableModel model = (ResultSetTableModel) table.getModel();
        // Holds the type name of whatever column this is, and is compared to XML and ST_Geometry
        // below.
        String spatialTypeName = model.getColumnTypeName(colIndex);
        Connection connection = model.getConnection();
        // If the metadata cannot be read, isSA stays false and dbversion stays -1, so
        // SpatialViewPanel is never offered.
        boolean isSA = false;
        int dbversion = -1;
        try
        {
            String dbname;
            DatabaseMetaData meta = connection.getMetaData();
            dbname = meta.getDatabaseProductName();
            isSA = "SQL Anywhere".equalsIgnoreCase(dbname);
            dbversion = meta.getDatabaseMajorVersion();
        }
        catch (SQLException ex)
        {
            // Swallow this 
        }
        
        // The list of views to return
        ArrayList<Class<? extends LongValueViewPanel>> views =
                new ArrayList<Class<? extends LongValueViewPanel>>();
        
        // We're deciding what views to offer.  Which views are appropriate
        // differ between the two major long types, LongTextValue and
        // LongBinaryValue.
        if (value instanceof LongTextValue)
        {
            LongTextValue lonVal = (LongTextValue) value;
            String str = lonVal.getTruncatedValue();
            
            boolean isXML = false;
            
            // The value is treated as XML if the column type is XML or
            // XMLEncodingFinder recognizes the value as XML.
            if (spatialTypeName.equalsIgnoreCase("XML") ||
                XMLEncodingFinder.isXML(str))
            {
                isXML = true;
            }
            
            if (!isXML)
            {
                // If the column is one of the JDBC character types (char,
                // varchar, longvarchar, nchar, nvarchar or longnvarchar) and
                // its value is <...>, we guess that this value is XML, though
                // it might be some similar hierarchical markup.
                int colType = model.getColumnType(colIndex);
                switch (colType)
                {
                case java.sql.Types.CHAR:
                case java.sql.Types.VARCHAR:
                case java.sql.Types.LONGVARCHAR:
                case java.sql.Types.NCHAR:
                case java.sql.Types.NVARCHAR:
                case java.sql.Types.LONGNVARCHAR:
                    // Requiring more than 2 characters means "<>" alone is not taken as XML, while
                    // "<a>" is.
                    isXML = (str.length() > 2 &&
                             str.startsWith("<") && str.endsWith(">"));
                    break;
                }
            }
            
            if (isXML)
            {
                // SA Plan is a special case of XML view
                if (str.startsWith("<?xml version=\"1.0\"?>\n" +
                                   "<!DOCTYPE asaplan>"))
                {
                    // The prefix must match exactly, including the single newline, so a plan with
                    // another declaration or line ending gets only the plain XML views.
                    views.add(SAPlanViewPanel.class);
                }
                // The plain old XML view is always available by default
                views.add(XMLViewPanel.class);
                // The XMLTree view is always available by default
                views.add(XMLTreeViewPanel.class);
                // SVG is a special case of XML view
                if (containsSVG(str))
                {
                    // Because HTML is tested in the else branch, an SVG value never also gets
                    // HTMLViewPanel.
                    views.add(SVGViewPanel.class);
                }
                // HTML is considered a less special case of XML view of a type
                // that is still other than plain text.
                else if (containsHTML(str))
                {
                    views.add(HTMLViewPanel.class);
                }
            }
            else if (spatialTypeName.equalsIgnoreCase("ST_Geometry"))
            {
                    // An ST_Geometry value may be XML, text or another
                    // representation.  For XML values we present the XML and
                    // XMLTree viewers.  For other values we present a simple
                    // text viewer, and for values other than those starting
                    // with "{" on SQL Anywhere 12 or later also a spatial
                    // viewer.
                if (str.startsWith("<"))
                {
                    views.add(XMLViewPanel.class);
                    views.add(XMLTreeViewPanel.class);
                }
                else if (str.startsWith("{"))
                {
                    views.add(TextViewPanel.class);
                }
                else
                {
                    views.add(TextViewPanel.class);
                    if (isSA && dbversion >= 12)
                        views.add(SpatialViewPanel.class);
                }
            }
            else
            {
                views.add(TextViewPanel.class);
                if (containsHTML(str))
                    views.add(HTMLViewPanel.class);
            }
        }
        // If this LongValue is not a LongTextValue, and we want to handle it,
        // it must surely be a LongBinaryValue, so will treat it as such.
        else if (value instanceof LongBinaryValue)
        {
            LongBinaryValue lbv = (LongBinaryValue)value;
            // ST_Geometry binaries skip image detection; only the spatial and binary views apply
            // to them.
            if (spatialTypeName.equalsIgnoreCase("ST_Geometry"))
            {
                // The spatial viewer needs SQL Anywhere 12 or later.
                if (isSA && dbversion >= 12)
                    views.add(SpatialViewPanel.class);
            }
            else
            {
                boolean isImage;
                if (lbv.isPartialValue())
                {
                    // A partial value is examined through its file, a complete one through its
                    // bytes.
                    isImage = ImageProcessor.isImage(lbv.getFile());
                }
                else
                {
                    isImage = ImageProcessor.isImage(lbv.getTruncatedValue());
                }
                
                if (isImage)
                    views.add(ImageViewPanel.class);
            }
            
            // The binary view is always available
            views.add(BinaryViewPanel.class);
        }
        else
        {
            // The LongValue is of an unrecognized type.
            throw new IllegalStateException("Unrecognized value type: " +
                                            value.getClass().toString() );
        }
        
        // The list order is the order in which views were added above; nothing sorts it
        // afterwards.
        return views;
    }
    
    private static boolean containsHTML( String lv )
    {
        if (lv == null || lv.isEmpty())
            return false;
        
        // The purpose of this method is to determine whether a string likely
        // refers to an HTML fragment, and as such could be made into a HTMLViewer.
        HashSet<String> knownTags =
                new HashSet<String>(
                        Arrays.asList(   "html", "body", "p",
                                         "b", "i", "br", "hr",
                                         "font", "img" ));
        
        // Matches opening tags and captures the tag name.
        Pattern tagSearch =
                // This pattern isn't sufficient for all angle bracked
                // scenarios, but it does ensure that junk that starts
                // with a < is ignored.
                Pattern.compile("<([a-zA-Z][a-z_A-Z0-9]*)" +
                                    "(?:\\s\"[^\"]+\")*" + // Ignores quotation
                                    "[^>]*\\s?>");     // until a close angle
        
        // Tag names are compared as written against lowercase entries, so <p> counts and <P> does
        // not. A name must start with a letter, so "<5>" is skipped.
        Matcher matcher = tagSearch.matcher(lv);
            
        // For each tag
        while (matcher.find())
        {
            // Any known HTML tag means the string is likely HTML.
            if (knownTags.contains(matcher.group(1)))
            {
                return true;
            }
        }
        
        // The string isn't HTML
        return false;
    }

    private static boolean containsSVG( String lv )
    {
        // (?id) makes the match case-insensitive in Unix line mode; "<svg" anywhere counts, even
        // as the start of a longer tag such as <svgx.
        return (lv != null && !lv.isEmpty() &&
                Pattern.compile("(?id)<svg[^>]*").matcher(lv).find() != false) 
        ? true : false;
    }
}
