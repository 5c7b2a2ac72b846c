/*
 * Lets any zero-argument method of a target object act as a Swing Action. Each constructor applies
 * its optional name, icon, mnemonic and tooltip, then looks the method up once by name. Every
 * later actionPerformed invokes that same Method on the target and ignores the event.
 */
package com.sybase.asa.messageViewer;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ReflectiveAction extends AbstractAction {
   ReflectiveAction(Object target, String methodName) {
      this.initialize(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name) {
      super(name);
      this.initialize(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name, Icon icon) {
      super(name, icon);
      this.initialize(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name, Icon icon, Integer mnemonic, String shortDescription) {
      super(name, icon);
      // Swing buttons built from this action read these entries (Action.MNEMONIC_KEY and
      // Action.SHORT_DESCRIPTION) as their mnemonic and tooltip.
      this.putValue("MnemonicKey", mnemonic);
      this.putValue("ShortDescription", shortDescription);
      this.initialize(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name, Icon icon, String shortDescription) {
      super(name, icon);
      this.putValue("ShortDescription", shortDescription);
      this.initialize(target, methodName);
   }

   private void initialize(Object target, String methodName) {
      this._target = target;
      this._methodName = methodName;

      try {
         // This finds methods of any access declared on the target's exact class, but not
         // inherited ones. A failure is silent because a second lookup follows.
         this._method = this._target.getClass().getDeclaredMethod(this._methodName, this._argTypes);
      } catch (Exception e) {
      }

      // Fall back to public methods, including inherited ones
      if (this._method == null) {
         try {
            this._method = this._target.getClass().getMethod(this._methodName, this._argTypes);
         } catch (Exception e) {
            System.err.println("Looking for method: " + this._methodName + " in target " + this._target);
            e.printStackTrace();
         }
      }

   }

   public void actionPerformed(ActionEvent event) {
      try {
         // An unresolved method leaves _method null, so this throws and the exception is printed.
         // Failures inside the called method come wrapped in InvocationTargetException and are
         // printed too.
         this._method.invoke(this._target, _args);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   transient Object _target;
   transient String _methodName;
   transient Method _method;
   /**
    * Both arrays are empty: the lookup matches only parameterless methods, and the call passes
    * nothing.
    */
   static final Object[] _args = new Object[0];
   static final Class[] _argTypes = new Class[0];
}
