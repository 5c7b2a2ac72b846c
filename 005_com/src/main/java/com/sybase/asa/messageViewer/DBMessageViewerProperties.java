/*
 * Keeps the message viewer's user preferences, the refresh rate in milliseconds and the
 * time-and-message flag, in static fields. On first read, load merges a preferences file from the
 * user's home folder into the system properties and fills the fields. Setters change only the
 * fields and mark them dirty. store writes both fields back to system properties and then to the
 * file, but only when something is dirty.
 */
package com.sybase.asa.messageViewer;

import com.sybase.util.SybOptionPane;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

class DBMessageViewerProperties {
   static void load() {
      if (!_loaded) {
         _loaded = true;
         // System properties serve as defaults, and entries from the file override them. A missing
         // or unreadable file is ignored, leaving the defaults in place.
         Properties properties = new Properties(System.getProperties());

         try {
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(_propertyFileName));
            properties.load(stream);
         } catch (Exception e) {
         }

         System.setProperties(properties);
         reset();
      }
   }

   static void store() {
      if (_dirty) {
         // The flag is cleared before writing, so a failed write is not tried again until a setter
         // runs.
         _dirty = false;

         try {
            // The values are copied into system properties first, so a later reset reads back the
            // same values.
            System.setProperty("DBMessageViewer.refreshRate", String.valueOf(_refreshRate));
            System.setProperty("DBMessageViewer.showTimeAndMessage", String.valueOf(_showTimeAndMessage));
            Properties properties = new Properties(System.getProperties());
            properties.setProperty("DBMessageViewer.refreshRate", System.getProperty("DBMessageViewer.refreshRate"));
            properties.setProperty("DBMessageViewer.showTimeAndMessage", System.getProperty("DBMessageViewer.showTimeAndMessage"));
            FileOutputStream stream = new FileOutputStream(_propertyFileName);
            // Properties.store writes only this table's own entries and not its defaults, so the
            // file holds just these two keys.
            properties.store(stream, "DBMessageViewer user prefrerences");
            stream.close();
         } catch (IOException e) {
            Object[] args = new Object[]{_propertyFileName};
            SybOptionPane.showConfirmDialog(null, MessageFormat.format(DBMessageViewer.getI18NMessage("customizer.property.error"), args), DBMessageViewer.getI18NMessage("customizer.property.error.title"), -1, 0);
         } catch (ClassCastException e) {
         } catch (NullPointerException e) {
         }
      }

   }

   static void reset() {
      // The rate falls back to 4000 ms when the property is absent or not an integer. The flag is
      // true only for the text "true", ignoring case.
      _refreshRate = Integer.getInteger("DBMessageViewer.refreshRate", 4000);
      _showTimeAndMessage = Boolean.getBoolean("DBMessageViewer.showTimeAndMessage");
      _dirty = false;
   }

   static int getRefreshRate() {
      if (!_loaded) {
         load();
      }

      return _refreshRate;
   }

   static void setRefreshRate(int refreshRate) {
      _refreshRate = refreshRate;
      _dirty = true;
   }

   static boolean getShowTimeAndMessage() {
      if (!_loaded) {
         load();
      }

      return _showTimeAndMessage;
   }

   static void setShowTimeAndMessage(boolean showTimeAndMessage) {
      _showTimeAndMessage = showTimeAndMessage;
      _dirty = true;
   }

   private static String _propertyFileName;
   private static String _pathSeparator;
   private static boolean _dirty;
   private static boolean _loaded;
   private static int _refreshRate;
   private static boolean _showTimeAndMessage;

   static {
      // This resolves to a file named .DBMessageViewer10 directly in the user's home folder.
      _propertyFileName = System.getProperty("user.home") + System.getProperty("file.separator") + ".DBMessageViewer10";
      _pathSeparator = System.getProperty("path.separator");
      _dirty = false;
      _loaded = false;
   }
}
