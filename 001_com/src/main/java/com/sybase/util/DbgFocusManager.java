package com.sybase.util;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

/**
 * This class installs the DbgFocusManager.
 * The constructor is private, to install the DbgFocusManager, call <br>
 *       DbgFocusManager.install().<br>
 * To uninstall the DbgFocusManager, call: <br>
 *       DbgFocusManager.uninstall().
 */
public class DbgFocusManager implements KeyEventDispatcher
{
   private static boolean _installed = false;
   private static KeyEventDispatcher _keyEventDispatcher = null;


   public static void install ()
   {
      // The guard keeps exactly one dispatcher registered, however often install() is called.
      if ( ( _installed ) != true)
      {
         _installed = true;
         _keyEventDispatcher = new DbgFocusManager ();
         KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher ( _keyEventDispatcher );
      }
   }

   public static void uninstall ()
   {
      if ( _installed )
      {
         // Removes the same instance that install() added. After this, install() may register a
         // new one.
         KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher ( _keyEventDispatcher );
         _keyEventDispatcher = null;
         _installed = false;
      }
   }
   
   /**
    * Returning false lets the KeyboardFocusManager dispatch every event normally. This dispatcher
    * consumes nothing.
    */
   public boolean dispatchKeyEvent ( KeyEvent keyevent )
   {
      // Note: overwriting this method go back to the default behaviour, we just
      // do not do any more additional processing. 
      return ( false );
   }

   // We are implementing a singleton class. The only way to instanciate it, is
   // to call the static membre "install". To uninstall the Focus Manager,
   // call the static member "uninstall().
   private DbgFocusManager ()
   {
   }
}
