/*
 * Tree container that lists every Java class of one database, one JavaClassBO item per class.
 * populate reads the JavaClassSet and adds an item for each class. Every add, remove or clear of
 * an item also updates a name-sorted map of JavaClass objects, which getJavaClassMap exposes and
 * builds when needed. The container also provides column headings, a creation menu and toolbar
 * built once and reused, task lists that depend on the debugging or profiling mode, and onCommand,
 * which runs commands itself or passes them to the database or provider items.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.JavaClass;
import com.sybase.asa.JavaClassSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.Icon;
import javax.swing.JFrame;

class JavaClassSetBO extends SQLAnyBaseContainer
{
   /**
    * Column ids, used both in the heading table and in getDisplayName(int).
    */
   static final int COL_NAME          = 1;
   static final int COL_ID            = 2;
   static final int COL_OBJECT_ID     = 3;
   static final int COL_CREATOR       = 4;
   static final int COL_JAR_NAME      = 5;
   static final int COL_JAR_CREATOR   = 6;
   static final int COL_CREATE_TIME   = 7;
   static final int COL_UPDATE_TIME   = 8;
   static final int COL_COMMENT       = 9;
   
   /**
    * Command ids handled in onCommand. They also identify the menu item, the toolbar button and
    * the task items.
    */
   static final int NEW_JAVA_CLASS     = 3001;
   
   static final int HELP_ON_JAVA_CLASSES     = 3002;
   static final int WORK_WITH_DB             = 3003;

   //--------------------------------------------------------------------------
   
   JavaClassSetBO( JavaObjectSetBO javaObjectSetBO )
   {
      // The folder is titled from a resource string and placed under the Java object set.
      super( Support.getString("JAVACLASS_FOLD_FLDR_ALL_JAVA_CLASSES"), true,
             javaObjectSetBO );
      
      _javaObjectSetBO = javaObjectSetBO;
      // The set is taken once from the database, and populate reuses it each time it runs.
      _javaClasses     = javaObjectSetBO.getDatabaseBO().getDatabase().getJavaClasses();

      // Nine columns with their widths in pixels. The following array holds three column ids, and
      // the last argument is COL_NAME.
      setHeadingInfo( new SQLAnyHeader[]
         {
            new SQLAnyHeader( Support.getString("TBLH_NAME"),
                              Support.getString("TBLH_NAME_TTIP"), COL_NAME, 300 ),
            new SQLAnyHeader( Support.getString("TBLH_ID"),
                              Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true ),
            new SQLAnyHeader( Support.getString("TBLH_OBJECT_ID"),
                              Support.getString("TBLH_OBJECT_ID_TTIP"), COL_OBJECT_ID, 55, true ),
            new SQLAnyHeader( Support.getString("TBLH_CREATOR"),
                              Support.getString("TBLH_CREATOR_TTIP"), COL_CREATOR, 100 ),
            new SQLAnyHeader( Support.getString("TBLH_JAR_NAME"),
                              Support.getString("TBLH_JAR_NAME_TTIP"), COL_JAR_NAME, 100 ),
            new SQLAnyHeader( Support.getString("TBLH_JAR_CREATOR"),
                              Support.getString("TBLH_JAR_CREATOR_TTIP"), COL_JAR_CREATOR, 100 ),
            new SQLAnyHeader( Support.getString("TBLH_DATE_CREATED"),
                              Support.getString("TBLH_DATE_CREATED_TTIP"), COL_CREATE_TIME, 150 ),
            new SQLAnyHeader( Support.getString("TBLH_DATE_MODIFIED"),
                              Support.getString("TBLH_DATE_MODIFIED_TTIP"), COL_UPDATE_TIME, 150 ),
            new SQLAnyHeader( Support.getString("TBLH_COMMENT"),
                              Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 150 )
         },
         new int[]{ COL_NAME, COL_CREATOR, COL_UPDATE_TIME },
         COL_NAME );
   }

   //--------------------------------------------------------------------------
   
   JavaClassBO getJavaClassBO( String name )
        throws SQLAnyException
   {
      JavaClassBO javaClassBO;

      // A linear scan over the items. The first exact, case-sensitive name match wins. Returns
      // null if no item matches or if name is null.
      Iterator it = getItems( -1 );
      while( it.hasNext() )
      {
         javaClassBO = (JavaClassBO)it.next();
         
         if( javaClassBO.getJavaClass().getName().equals(name) ) 
            return javaClassBO;
      }

      return null;
   }

   boolean selectJavaClassBO( String name )
        throws SQLAnyException
   {
      // Returns false when no class has that name. Otherwise it returns what selectTreeItem
      // reports.
      JavaClassBO javaClassBO = getJavaClassBO( name );
      if( javaClassBO == null )
         return false;
      
      return selectTreeItem( javaClassBO );
   }

   JavaObjectSetBO getJavaObjectSetBO()
   {
      return _javaObjectSetBO;
   }
   
   JavaClassSet getJavaClasses()
   {
      return _javaClasses;
   }
   
   TreeMap<String, JavaClass> getJavaClassMap()
   {
      // The map is built when first needed, by populating the folder.
      if( _javaClassMap != null )
         return _javaClassMap;

      try
      {
         // A load error is only shown. The map returned may then hold just the classes added
         // before the failure.
         populate();
      }
      catch( SQLAnyException saException )
      {
         Support.showSQLAnyException( saException );
      }

      return _javaClassMap;
   }

   /**
    * Each addItem overload registers the class in the map after adding the tree item.
    * _javaClassMap must therefore already exist, which populate ensures before it adds anything.
    */
   public void addItem( SCItem javaClassBO )
   {
      super.addItem( javaClassBO );
      _addToJavaClassMap( javaClassBO );
   }

   public void addItem( SCItem javaClassBO, boolean hasNext )
   {
      super.addItem( javaClassBO, hasNext );
      _addToJavaClassMap( javaClassBO );
   }

   public void addItem( SCItem javaClassBO, boolean hasNext, boolean isSortedOrFuture )
   {
      super.addItem( javaClassBO, hasNext, isSortedOrFuture );
      _addToJavaClassMap( javaClassBO );
   }

   public void removeItem( SCItem javaClassBO )
   {
      // The item is taken out of the map first, while its class is still reachable.
      _removeFromJavaClassMap( javaClassBO );
      super.removeItem( javaClassBO );
   }

   public void clearItems()
   {
      super.clearItems();
      // The map is dropped entirely rather than emptied. populate creates a new one.
      _clearJavaClassMap();
   }

   public boolean open()
   {
      // Returns true at once when already loaded. A load failure is handled and reported as false.
      if( isOpened() == true )
         return true;
      
      try
      {
         populate();
         return true;
      }
      catch( SQLAnyException saException )
      {
         Support.handleSQLAnyException( saException );
         return false;
      }
   }
   
   public void populate()
        throws SQLAnyException
   {
      // Runs once per opened state. A second call does nothing until the folder is closed.
      if( isOpened() == true )
         return;

      clearItems();
      // Created after clearItems, because clearItems sets the map to null. The addItem calls below
      // need the map to exist.
      _javaClassMap = new TreeMap<String, JavaClass>();
      
      try
      {
         _javaClasses.open();

         while( _javaClasses.hasNext() )
         {
            JavaClass jClass = (JavaClass)_javaClasses.next();
            // Each JavaClass gets its own item, and addItem also records it in the map under its
            // name. A second class with the same name replaces the first in the map.
            addItem( new JavaClassBO(this, jClass) );
         }

         _javaClasses.close();
      }
      catch( SAException saException )
      {
         // The SAException is wrapped, so callers see only SQLAnyException.
         throw new SQLAnyException( Support.getString("JAVACLASS_ERRM_LOAD_SET_FAILED"),
                                    saException );
      }

      // Reached only when the whole set was read, so a failed load leaves the folder unopened and
      // a later open tries again.
      setOpened( true );
   }
   
   public SCProfile getSCProfile()
   {
      return Support.getProfile();
   }
   
   public boolean onNotify( JFrame window, int format, 
                            Enumeration enumeration, int mask )
   {
      switch( format )
      {
         // Notification 206 is handled by refreshing the parent Java object set. Every other
         // format goes to the base class.
         case 206:
            _javaObjectSetBO.refresh();
            return false;

         default:
            return super.onNotify( window, format, enumeration, mask );
      }
   }
   
   public void close()
   {
      // The map is dropped before the base class closes the folder.
      _clearJavaClassMap();
      super.close();
   }

   public SCMenu getCreationMenu()
   {
      // The creation menu, the toolbar buttons and the details panels are each built on first
      // request and then reused.
      if( _creationMenu != null )
         return _creationMenu;
      
      _creationMenu = new SQLAnyMenu();
      
      _creationMenu.addItem( new SQLAnyMenuItem(NEW_JAVA_CLASS, 
              JavaObjectSetBO.ICON_NEW_JAVACLASS, 
              Support.getString("JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS"),
              Support.getString("CREA_MHNT_NEW_JAVA_CLASS")) );
      
      return _creationMenu;
   }

   public SCToolBarButton[] getCreationToolBarButtons()
   {
      if( _creationToolBar != null )
         return _creationToolBar;
      
      _creationToolBar = new SQLAnyToolBarButton[]
      {
         new SQLAnyToolBarButton( NEW_JAVA_CLASS, 
            JavaObjectSetBO.ICON_NEW_JAVACLASS,
            Support.getString("CREA_TTIP_NEW_JAVA_CLASS") )
      };
      
      return _creationToolBar;
   }

   public Object[] getDetailsPanels( JFrame parent )
   {
      if( _detailsPanels != null )
         return _detailsPanels;
      
      _detailsPanels = new Object[]
      {
         Support.createDetailsListPanel( Support.getString("TABP_ALL_JAVA_CLASSES") )
      };
      
      return _detailsPanels;
   }

   public SCTaskList[] getSCTaskLists()
   {
      DefaultSCTaskList taskList;

      // Only outside debugging and profiling mode does the first list offer class creation.
      // Otherwise the first list comes from DatabaseBO.
      if( !ModeManager.isDebugging() && !ModeManager.isProfiling() )
      {
         taskList = new DefaultSCTaskList(
               Support.getString("TSKL_JAVA_OBJECT_DESIGN"),
               new SCTaskItem[]{
                  new DefaultSCTaskItem(NEW_JAVA_CLASS, 
                          Support.getString("TASK_CREATE_JAVA_CLASS"), 
							 SQLAnyImageLoader.getImageIcon("newjavaclass",1001), 
							 null)
               },
               null,
               getTaskListExpansionState(0) );
      }
      else
      {
         taskList = DatabaseBO.getDebugOrProfileModeTaskList(
               _javaObjectSetBO.getDatabaseBO().getDatabase(),
               getTaskListExpansionState(0) );
      }

      // Expansion-state indices follow each list's position in the returned array. With a first
      // list, the connection and work lists use 1 and 2. Without it, they use 0 and 1.
      if( taskList != null )
      {
         DefaultSCTaskList connectionTaskList;
         DefaultSCTaskList workTaskList;

         connectionTaskList = ProviderBO.getAllConnectedDatabasesTaskList(
               _javaObjectSetBO.getDatabaseBO().getDatabase(),
               getTaskListExpansionState(1) );

         workTaskList = ProviderBO.getOtherTaskList(
               new DefaultSCTaskItem[]{
                  new DefaultSCTaskItem(WORK_WITH_DB,
                     MessageText.format( Support.getString("TASK_WORK_WITH_DB"),
                                  new Object[]{_javaObjectSetBO.getDatabaseBO().getDatabase().getName()} ),
                                  _javaObjectSetBO.getDatabaseBO().getImage(true), null),

                  new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES, 
                          Support.getString("TASK_HELP_ON_JAVA_CLASSES"), 
                          SQLAnyImageLoader.getImageIcon("help16.png",1006), null)
               },
               getTaskListExpansionState(2) );

         return new DefaultSCTaskList[]{ taskList, connectionTaskList, workTaskList };
      }
      else
      {
         DefaultSCTaskList connectionTaskList;
         DefaultSCTaskList workTaskList;

         connectionTaskList = ProviderBO.getAllConnectedDatabasesTaskList(
               _javaObjectSetBO.getDatabaseBO().getDatabase(),
               getTaskListExpansionState(0) );

         workTaskList = ProviderBO.getOtherTaskList(
               new DefaultSCTaskItem[]{
                  new DefaultSCTaskItem(WORK_WITH_DB,
                     MessageText.format( Support.getString("TASK_WORK_WITH_DB"),
                                  new Object[]{_javaObjectSetBO.getDatabaseBO().getDatabase().getName()} ),
                                  _javaObjectSetBO.getDatabaseBO().getImage(true), null),

                 new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES, 
                                Support.getString("TASK_HELP_ON_JAVA_CLASSES"), 
                          SQLAnyImageLoader.getImageIcon("help16.png",1006), null)
               },
               getTaskListExpansionState(1) );

         return new DefaultSCTaskList[]{ connectionTaskList, workTaskList };
      }
   }

   public Icon getImage( boolean isOpened )
   {
      return JavaClassBO.ICON_JAVACLASS;
   }

   public String getDisplayName( int column )
   {
      switch( column )
      {
         case 0:
         case COL_NAME:
            return getDisplayName();

         default:
            return "";
      }
   }

   public void onCommand( JFrame window, int command, Enumeration enumeration, int mask )
   {
      // i counts connected databases in the default branch.
      int         i    = 0;
      Database    database = null;
      DatabaseBO  databaseBO;

      switch( command )
      {
         // Commands 210 and 211 only update the stored task-list expansion states.
         case 210:
         case 211:
            updateTaskListExpansionStates( command, mask );
            break;

         case NEW_JAVA_CLASS:
            JavaClassWizard.showDialog( window, _javaObjectSetBO );
            break;

         case HELP_ON_JAVA_CLASSES:
            Support.showHelpIndex("HELP_SA_JAVACLASS_TASK",window, true);
            break;

         case WORK_WITH_DB:
            _javaObjectSetBO.getDatabaseBO().select();
            Support.setSelectedDetailsTab( Support.getString("TABP_CONTENTS") );
            break;

         case 3100:
         case 3101:
         case 3102:
         case 3103:
         case 3104:
         case 3105:
         case 3106:
         case 3107:
            // Commands 3100 to 3107 are handled by the database item, and 3150 to 3152 by the
            // provider item.
            _javaObjectSetBO.getDatabaseBO().onCommand(window, command, enumeration, mask);
            break;

         case 3150:
         case 3151:
         case 3152:
            Support.getProviderBO().onCommand(window, command, enumeration, mask);
            break;

         default:
            // Commands from 3153 upward select the n-th connected database
            if( command < 3153 )
               break;

            // Example: command 3155 gives command - 3153 = 2, so the third database from the
            // iterator is chosen. If there are fewer databases, nothing is selected.
            for( Iterator dbs = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator(); 
                 dbs.hasNext(); )
            {
               database = (Database)dbs.next();
               if( i == (command - 3153) )
               {
                  databaseBO = ProviderBO.getDatabaseBO( DatabaseBO.getDisplayName(database) );

                  // The database is looked up by display name, and nothing happens if no item has
                  // that name.
                  if( databaseBO != null )
                     databaseBO.select();
                  
                  // This break leaves only the for loop, after which the switch ends.
                  break;
               }
               
               i++;
            }
      }
   }

   public String getItemScript()
   {
      // The folder has no SQL script of its own.
      return null;
   }

   public void releaseResources()
   {
      // Drops the parent, set and map references, then lets the base class release the items.
      _javaObjectSetBO = null;
      _javaClasses     = null;
      _javaClassMap    = null;

      super.releaseResources();
   }

   private void _addToJavaClassMap( SCItem javaClassBOFor )
   {
      // The map key is the class name, so a later class with the same name replaces the earlier
      // entry.
      JavaClass javaClass = ((JavaClassBO)javaClassBOFor).getJavaClass();
      _javaClassMap.put( javaClass.getName(), javaClass );
   }

   private void _removeFromJavaClassMap( SCItem javaClassBOFor )
   {
      JavaClass javaClass = ((JavaClassBO)javaClassBOFor).getJavaClass();
      _javaClassMap.remove( javaClass.getName() );
   }

   private void _clearJavaClassMap()
   {
      _javaClassMap = null;
   }
   
   private JavaObjectSetBO       _javaObjectSetBO;
   private JavaClassSet          _javaClasses;
   /**
    * Sorted by class name. It is null until populate runs and again after clearItems or close.
    */
   private TreeMap<String, JavaClass> _javaClassMap;
}
