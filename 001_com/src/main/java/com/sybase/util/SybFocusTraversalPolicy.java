package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;

/**
 * Focus traversal policy that skips scroll bars and unselected radio buttons
 * belonging to a button group.
 */
class SybFocusTraversalPolicy extends DelegatingFocusTraversalPolicy {

   SybFocusTraversalPolicy(FocusTraversalPolicy delegate) {
      super(delegate);

      if (false) {
         if (Dbg.isMessageTypeEnabled(getClass().getName())) {
            Dbg.dbg("Traversal policy is based on " + delegate.getClass().getName());
         }
      }
   }

   /*
    * @see java.awt.FocusTraversalPolicy#getComponentAfter(java.awt.Container, java.awt.Component)
    */
   public Component getComponentAfter(Container root, Component component) {
      // Each pass asks the delegate for the neighbour of prev; a rejected radio button becomes the
      // next prev.
      Component prev = component;
      Component compAfter;
      while (true) {
         compAfter = super.getComponentAfter(root, prev);

         // Stop once the search wraps back to the start or finds nothing; that value is then
         // returned.
         if (compAfter == component || compAfter == null) {
            break;
         }

         // scroll bars are made unfocusable and the search is repeated from the same start
         while (compAfter instanceof JScrollBar) {
            if (false) {
               if (Dbg.isMessageTypeEnabled(getClass().getName())) {
                  Dbg.dbg("Ignoring " + Dbg.getName(compAfter));
               }
            }
            // This change is permanent: the scroll bar stays unfocusable afterwards. The retry
            // relies on the delegate skipping unfocusable components, or this loop never ends.
            compAfter.setFocusable(false);
            compAfter = super.getComponentAfter(root, prev);
         }

         // in a button group only the selected radio button takes focus
         boolean focusOK = true;
         // Only SybRadioButton is checked; a plain JRadioButton is accepted even when unselected.
         if (compAfter instanceof SybRadioButton) {
            JRadioButton rb = (JRadioButton)compAfter;
            ButtonModel bm = rb.getModel();
            if (bm instanceof DefaultButtonModel) {
               DefaultButtonModel dbm = (DefaultButtonModel)bm;
               ButtonGroup bg = dbm.getGroup();
               if (bg != null) {
                  // If no button in the group is selected, all are skipped and the search may wrap
                  // back to component.
                  if (!rb.isSelected()) focusOK = false;
               }
            }
         }
         if (focusOK) break;

         prev = compAfter;
      }

      if (false) {
         if (Dbg.isMessageTypeEnabled(getClass().getName())) {
            Dbg.dbg("Root=" + Dbg.getName(root) + "\n" + "Component=" + Dbg.getName(component)
                  + "\n" + "Component after=" + Dbg.getName(compAfter));
         }
      }

      return compAfter;
   }

   /*
    * @see java.awt.FocusTraversalPolicy#getComponentBefore(java.awt.Container, java.awt.Component)
    */
   public Component getComponentBefore(Container root, Component component) {
      // Mirror of getComponentAfter in the opposite direction; keep the two in step.
      Component prev = component;
      Component compBefore;
      while (true) {
         compBefore = super.getComponentBefore(root, prev);

         if (compBefore == component || compBefore == null) {
            break;
         }

         // scroll bars are made unfocusable and the search is repeated from the same start
         while (compBefore instanceof JScrollBar) {
            if (false) {
               if (Dbg.isMessageTypeEnabled(getClass().getName())) {
                  Dbg.dbg("Ignoring " + Dbg.getName(compBefore));
               }
            }
            compBefore.setFocusable(false);
            compBefore = super.getComponentBefore(root, prev);
         }

         // in a button group only the selected radio button takes focus
         boolean focusOK = true;
         if (compBefore instanceof SybRadioButton) {
            JRadioButton rb = (JRadioButton)compBefore;
            ButtonModel bm = rb.getModel();
            if (bm instanceof DefaultButtonModel) {
               DefaultButtonModel dbm = (DefaultButtonModel)bm;
               ButtonGroup bg = dbm.getGroup();
               if (bg != null) {
                  if (!rb.isSelected()) focusOK = false;
               }
            }
         }
         if (focusOK) break;

         prev = compBefore;
      }

      if (false) {
         if (Dbg.isMessageTypeEnabled(getClass().getName())) {
            Dbg.dbg("Root=" + Dbg.getName(root) + "\n" + "Component=" + Dbg.getName(component)
                  + "\n" + "Component before=" + Dbg.getName(compBefore));
         }
      }

      return compBefore;
   }

   /*
    * @see java.awt.FocusTraversalPolicy#getDefaultComponent(java.awt.Container)
    */
   public Component getDefaultComponent(Container root) {
      // Returned as is: no scroll bar or radio button filtering applies here.
      Component defaultComponent = super.getDefaultComponent(root);

      if (false) {
         if (Dbg.isMessageTypeEnabled(getClass().getName())) {
            Dbg.dbg("Root=" + Dbg.getName(root) + "\n" + "Default component="
                  + Dbg.getName(defaultComponent));
         }
      }

      return defaultComponent;
   }

   /*
    * @see java.awt.FocusTraversalPolicy#getInitialComponent(java.awt.Window)
    */
   public Component getInitialComponent(Window window) {
      // Asks _delegate directly and applies none of the filtering above.
      Component initialComponent = _delegate.getInitialComponent(window);

      if (false) {
         if (Dbg.isMessageTypeEnabled(getClass().getName())) {
            Dbg.dbg("initial component=" + Dbg.getName(initialComponent));
         }
      }

      return initialComponent;
   }

}
