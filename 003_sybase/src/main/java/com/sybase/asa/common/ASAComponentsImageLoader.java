/*
 * Resolves icons and images by handing a filename and flags to the ImageLoader base class,
 * together with a Class object for this loader. The public string constants are fixed keys that
 * callers can pass as the filename. getImageIcon and getImage share one lazily set class
 * reference, so whichever runs first triggers the class lookup and both reuse it afterwards. Each
 * getter returns whatever ImageLoader gives back, null included.
 */
package com.sybase.asa.common;

import com.sybase.util.Dbg;
import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

public class ASAComponentsImageLoader extends ImageLoader
{
    /**
     * A key does nothing by itself; it matters only once passed as the filename to getImageIcon or
     * getImage.
     */
    public static final String QUERY_EDITOR="queryeditor";
    public static final String UTILITY="utility";
    public static final String CONNECTION_VIEWER="connection_viewer";
    public static final String PROPERTY_VIEWER="property_viewer";
    public static final String UPDATE_SERVICE="update_service";
    public static final String MESSAGE_VIEWER="message_viewer";
    public static final String ARTICLE="article";
    public static final String ASA="";
    public static final String CONN_USER="connuser";
    public static final String CONS_USER="consuser";
    public static final String ENGINE="engine";
    public static final String ISQL="isql";
    public static final String MSG_TYPE="";
    public static final String PARAMETER="parameter";
    public static final String PROC="proc";
    public static final String REM_PROC="remproc"; 
    public static final String REM_SERVER="remserver"; 
    public static final String SR_SUB="srsub"; 
    public static final String TRIGGER="trigger";
    public static final String ML_USER="mluser";
    public static final String STAT_ON="staton";
    public static final String STAT_OFF="statoff";
    public static final String DATABASE_DIS="databasedis";
    public static final String UTIL_DB_DIS="utildbdis";
    public static final String INT_LOGIN="intlogin";
    public static final String TABLE_CHECK="tablecheck";
    public static final String COLUMN_CHECK="columncheck";
    public static final String REM_USER="remuser";
    public static final String PROXY="proxy";
    public static final String GBL_TEMP="gbltemp";
    public static final String UTIL_DB="utildb";
    public static final String UTIL_DBL="utildbl";
    public static final String ODBC="";
    public static final String SERVER="server";
    public static final String EVENT="event";
    public static final String FUNC="func";
    public static final String TABLE="table";
    public static final String VIEW="view";
    public static final String COLUMN="column";
    public static final String INDEX="index";
    public static final String EXT_LOGIN="extlogin";
    public static final String JAR_FILE="jarfile";
    public static final String JAVA_PACKAGE="javapackage";
    public static final String JAVA_CLASS="javaclass";
    public static final String FKEY="fkey";
    public static final String PKEY="pkey";
    public static final String UNIQUE="unique";
    public static final String GROUP="group";
    public static final String UL_PROJ="ulproj";
    public static final String UL_STMT="ulstmt";
    public static final String PUBLISHER="publisher";
    public static final String SYNC="sync";
    public static final String DB_SPACE="dbspace";
    public static final String COLLATION="collation";
    public static final String DOMAIN="domain";
    public static final String WEB_SERVICE="webservice";
    public static final String QUERY_EDITOR16="queryeditor16";

    /**
     * Class handed to every ImageLoader lookup. It stays null until the first getter call fills it
     * through loadClass, and it is never reset after that.
     */
    private static Class cachedClass=null;


    /**
     * The flags go to ImageLoader unchanged, and the icon it returns goes straight back to the
     * caller, so a lookup that finds nothing comes back as null.
     */
    public static ImageIcon getImageIcon(String filename,int imageFlags)
    {
        // The class is looked up only on the first call, and the name given is this class itself.
        // If that lookup fails, the caller gets a NoClassDefFoundError rather than a null icon.
        if(null==cachedClass) cachedClass=
            loadClass("com.sybase.asa.common.ASAComponentsImageLoader");

        ImageIcon ii=ImageLoader.getImageIcon(cachedClass,filename,imageFlags);
        if(false) 
        if(Dbg.isMessageTypeEnabled("com.sybase.asa.common.+images"))
        {
            if(null==ii)
                Dbg.printlnEx("ImageIcon not found: "+filename);
        }
        return ii;
    }

    /**
     * Follows the same path as getImageIcon but asks for a plain Image; because the class
     * reference is shared, calling either getter first sets it up for the other.
     */
    public static Image getImage(String filename,int imageFlags)
    {
        if(null==cachedClass) cachedClass=
            loadClass("com.sybase.asa.common.ASAComponentsImageLoader");

        Image img=ImageLoader.getImage(cachedClass,filename,imageFlags);
        if(false) 
        if(Dbg.isMessageTypeEnabled("com.sybase.asa.common.+images"))
        {
            if(null==img)
                Dbg.printlnEx("Image not found: "+filename);
        }
        return img;
    }

    /**
     * Wraps Class.forName so that the checked ClassNotFoundException becomes an unchecked
     * NoClassDefFoundError with the same message, which lets the static getters declare no
     * exceptions.
     */
    private static Class loadClass(final String name)
    {
        try {
            return Class.forName(name);
        }catch(ClassNotFoundException sink){
            String msg=sink.getMessage();
            throw new NoClassDefFoundError(msg);
        }
    }
}
