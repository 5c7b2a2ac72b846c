/*
 * Shows a message as a vertical stack of labels, one label per line produced by LineSplitter. The
 * split width is chosen once at class load from the default locale: 65, or 35 when the language is
 * Chinese or Japanese.
 */
package com.sybase.ase.logon;

import com.sybase.util.LineSplitter;

import java.util.Locale;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MultiLineLabel extends JPanel
{
  private static int _splitAt;

  static {
    _splitAt = 65;
    Locale locale = Locale.getDefault();
    Locale cnLoc = new Locale("zh", "", "");
    Locale jaLoc = new Locale("ja", "", "");
    if(locale.getLanguage().equals(cnLoc.getLanguage()) ||
       locale.getLanguage().equals(jaLoc.getLanguage())) {
      _splitAt = 35;
    }
  }

  public MultiLineLabel(String message)
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    LineSplitter splitter = new LineSplitter(message, _splitAt);
    while(splitter.hasMoreLines()) {
      add(new JLabel(splitter.nextLine()));
    }

  }

}
