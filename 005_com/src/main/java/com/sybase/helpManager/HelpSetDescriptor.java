/*
 * Builds a HelpSetContainer from a Dataset's helpset URL and name, loads the JavaHelp HelpSet, and
 * builds a content viewer and its model. It then reads a properties file that the helpset's map
 * points to and picks an online-book type from the file extension of its olbooksname entry.
 * constructHelpViewerImp maps that type to a viewer implementation sharing the same container, so
 * init must run first.
 */
package com.sybase.helpManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.SystemColor;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Properties;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.JHelpContentViewer;
import javax.help.Map;
import javax.swing.JEditorPane;

// HelpSetDescriptor
// ----

class HelpSetDescriptor
{

   /**
    * Created anew by each init call and passed to whichever viewer implementation
    * constructHelpViewerImp builds.
    */
   protected HelpSetContainer    _hsc = null;

   // OnlineBookAdaption
   // -------
   // Standard Values for the online help type
   static final int OLBOOKTYPE_NOTSET     = 0;
   /**
    * Shares the value 0 with OLBOOKTYPE_NOTSET, so both lead to the native viewer in the switch.
    */
   static final int OLBOOKTYPE_NATIVEJH   = 0;
   static final int OLBOOKTYPE_UNKNOWN    = 1;
   static final int OLBOOKTYPE_HTMLHELP   = 3;
   static final int OLBOOKTYPE_JAVAHELP   = 4;
   static final int OLBOOKTYPE_WINHELP    = 5;

   /**
    * Stays OLBOOKTYPE_UNKNOWN until init sets it, and for that value constructHelpViewerImp
    * returns null.
    */
   private int _olbType = OLBOOKTYPE_UNKNOWN;
   // Standard File Extensions for the ONLINE BOOKS file formats
   private static final String OLBOOKTYPE_ID_HTMLHELP = ".chm";
   private static final String OLBOOKTYPE_ID_JAVAHELP = ".hs";
   private static final String OLBOOKTYPE_ID_WINHELP = ".hlp";


    // ********************************* methods *********************************

   /**
    * Method changing the background of all components in a container to the standard
    * window color
    *
    * @param   cont  Container with all the components to change the color
    */
   private void changeBackground(Container cont)
   {
      Component comp = null;

      // Recurses into every child that is a Container, so editor panes nested at any depth get the
      // system window color.
      for ( int i=0; i < cont.getComponentCount(); i++)
      {
         comp = cont.getComponent(i);
         if (comp instanceof JEditorPane)
            comp.setBackground(SystemColor.window);
         if (comp instanceof Container)
            changeBackground((Container)comp);
      }
   }

   void init(Dataset args) throws InvalidHelpSetException
   {

      Object              obj   = null;

       // JavaHelp
       _hsc = new HelpSetContainer();
       _hsc.urlToHelpSet = args.getHelpSetURL();
       _hsc.helpsetname  = args.getHelpSetName();

       try
       {
          // A HelpSetException is rethrown as InvalidHelpSetException with a localized message
          // naming the URL.
          _hsc.helpset = new HelpSet(this.getClass().getClassLoader(),
             _hsc.urlToHelpSet);
       }
       catch (HelpSetException hsEx)
       {
          throw new InvalidHelpSetException(FactoryHelp.getLocalizedString(
             "ERR_HELPVIEWER_INVALIDHELPSET",
             _hsc.urlToHelpSet.toExternalForm()), _hsc.helpsetname);
       }

       _hsc.map          = _hsc.helpset.getLocalMap();
       // Create the JavaHelp content component
       _hsc.jhcontent    = new JHelpContentViewer(_hsc.helpset);
       // Runs after the viewer exists so its nested editor panes can be recolored.
       changeBackground(_hsc.jhcontent);
       _hsc.helpmodel   = _hsc.jhcontent.getModel();

       // OnlineBookAdaption TRANS
       // ------------------------
       _hsc.jhmodProps = new Properties();
       {
          Map.ID id;
          try
          {
             // Throws BadIDException when the helpset's map lacks this id, which sends the type to
             // OLBOOKTYPE_NOTSET.
             id = Map.ID.create("JHMOD_HELPSET_PROPERTIES",
                _hsc.helpset);
             _olbType = OLBOOKTYPE_UNKNOWN;
             try
             {
                // URL or read failures are ignored, leaving jhmodProps empty or only partly
                // loaded.
                _hsc.jhmodProps.load(_hsc.map.getURLFromID(id).openStream());
             }
             catch (MalformedURLException MUrlEx)
             {}
             catch (IOException ioEx)
             {}

             _hsc.olbooksname = 
                (String)_hsc.jhmodProps.getProperty("olbooksname");
             // Compares the name's tail with each extension, ignoring case, and the checks run in
             // order, so "manual.CHM" gives OLBOOKTYPE_HTMLHELP; a name matching none keeps
             // OLBOOKTYPE_UNKNOWN.
             if (_hsc.olbooksname.substring(_hsc.olbooksname.length() - 
                   OLBOOKTYPE_ID_HTMLHELP.length()).equalsIgnoreCase(
                      OLBOOKTYPE_ID_HTMLHELP))
                _olbType = OLBOOKTYPE_HTMLHELP;
	         if (_hsc.olbooksname.substring(_hsc.olbooksname.length() - 
                   OLBOOKTYPE_ID_JAVAHELP.length()).equalsIgnoreCase(
                      OLBOOKTYPE_ID_JAVAHELP))
                _olbType = OLBOOKTYPE_JAVAHELP;
	         if (_hsc.olbooksname.substring(_hsc.olbooksname.length() - 
                   OLBOOKTYPE_ID_WINHELP.length()).equalsIgnoreCase(
                      OLBOOKTYPE_ID_WINHELP))
	    	    _olbType = OLBOOKTYPE_WINHELP;
          }
          catch (BadIDException bIDEx)
          {
             _olbType = OLBOOKTYPE_NOTSET;
          }
       }
       
   }

   iHelpViewerImp constructHelpViewerImp()
   {
      iHelpViewerImp    hVImp = null;

      // In an applet the native viewer is used whatever type init found.
      if(FactoryHelp.isApplet())
		hVImp = new NativeHelpViewerImp(_hsc);
	  else
		switch (_olbType)
		{
		   case OLBOOKTYPE_NOTSET:
		   {
              hVImp = new NativeHelpViewerImp(_hsc);
			  break;
		   }
		   // Leaves hVImp null, so the caller receives null for an unrecognized extension.
		   case OLBOOKTYPE_UNKNOWN:
		   {
			  break;
		   }
		   case OLBOOKTYPE_HTMLHELP:
		   {
              hVImp = new HTMLHelpHelpViewerImp(_hsc);
			  break;
		   }
		   case OLBOOKTYPE_JAVAHELP:
		   {
			  hVImp = new JavaHelpHelpViewerImp(_hsc);
			  break;
		   }
		   case OLBOOKTYPE_WINHELP:
		   {
			  hVImp = new WinHelpHelpViewerImp(_hsc);
			  break;
		   }
		}
		return hVImp;
   }

}
