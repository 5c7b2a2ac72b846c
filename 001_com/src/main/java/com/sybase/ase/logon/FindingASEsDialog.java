/*
 * Shows a modal "finding servers" dialog while a background thread asks each discovery setting for
 * its servers. The constructor builds the window and starts a thread that runs run(). It then
 * shows the dialog, which blocks until run() or the Cancel button hides it, and then tears the
 * window down. run() keeps only entries whose status is "running" in the static sorted set
 * _entries. Callers read hasEntries() and getDiscovered() after the constructor returns.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxyException;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.ExceptionHandler;
import com.sybase.util.ImageUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal dialog shown while running ASE servers are discovered.
 */

public class FindingASEsDialog extends JDialog
  implements Runnable, ActionListener
{

  /**
   * Constructor of FindingASEsDialog
   */
  public FindingASEsDialog(Dialog parent, DiscoverySettingProxy[] settings, boolean filterServers)
  {
    super(parent, true);
    _settings = settings;
    _filterServers = filterServers;

    // _entries is static and shared by every dialog, so results from an earlier search are dropped
    // here before the new thread adds to it.
    _entries.clear();

    createGUI();
    setLocationRelativeTo(parent);

    _hasEntries = false;
    _discovered = false;
    Thread t = new Thread(this);
    t.start();
    // Show the dialog only if the worker has not already set _hasEntries; when shown, this call
    // blocks until the dialog is hidden.
    if(!_hasEntries) {
      setVisible(true);
    }

    // Reached only after the modal dialog has been hidden, either by run() or by Cancel.
    destroyGUI();
  }

  /**
   * Returns whether any ASEs have been detected
   */
  public boolean hasEntries()
  {
    return _hasEntries;
  }
  
  public boolean getDiscovered()
  {
    return _discovered;
  }

  /**
   * Create GUI
   */
  private void createGUI()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    // The class is resolved once and cached in a static field; it only serves as the base for
    // loading findServer.gif.
    Class cls = findServerDialogClass;

    if(cls == null) {
      cls = loadClass("com.sybase.asa.logon.FindServerDialog");
      findServerDialogClass = cls;
    }

    ImageIcon findServerIcon =
      new ImageIcon(ImageUtils.loadImage(cls, "findServer.gif"));
    ASEResourcesBase res = ASEResourcesBase.getBundle();

    _label = new SybLabel(res.get("FINDING_SERVERS"));

    _label.setIcon(findServerIcon);
    _label.setIconTextGap(10);
    findServerIcon.setImageObserver(_label);
    panel.add(_label);
    panel.add(Box.createVerticalStrut(5));

    JPanel buttonPanel = new JPanel();

    _cancelFinding = new SybButton(res.get("Cancel"));
    buttonPanel.add(_cancelFinding);
    buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    panel.add(buttonPanel);

    _cancelFinding.addActionListener(this);

    setTitle(res.get("Connect"));
    getContentPane().add(panel);

    pack();
    pack();

    // The window's close box does nothing, so the dialog can only be closed by Cancel or by the
    // end of run().
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    setResizable(false);
  }

  /**
   * Action event handler
   */
  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource() == _cancelFinding) {
      // Hiding the dialog lets the constructor return; the discovery thread is not stopped by
      // this.
      _discovered = false;
      setVisible(false);
    }
  }

  /**
   * Destroy GUI
   */
  private void destroyGUI()
  {
    _cancelFinding.removeActionListener(this);
    _cancelFinding = null;

    DialogUtils.removeComponents(this);
  }

  /**
   * maintain a sorted list of discovered ASE entries
   */
  public static TreeSet _entries = new TreeSet();

  // attributes of the running server dialog
  private boolean _hasEntries;
  private boolean _discovered;

  // reference to components for cancel button handling
  private SybButton _cancelFinding;
  private SybLabel  _label;

  private DiscoverySettingProxy[] _settings;
  private boolean _filterServers;

  private static Class findServerDialogClass;

  public void run() 
  {
    // Settings are queried one after another; a failure on one is reported and the loop goes on to
    // the next.
    for(int i = 0; i < _settings.length; i++) {
      
      DiscoverySettingProxy setting = null;

      try {
        setting = _settings[i];
        final SyUAFProxy proxy = new SyUAFProxy();
        //load the items from settings proxy
        proxy.init(setting.getService(), setting.getHost(), setting.getPort());
        proxy.initAgent();
        final List entries = proxy.discover(_filterServers);
        // Set once any discover call returns, even if it returns no running entries.
        _discovered = true;  
        // build list of entries
        Iterator iter = entries.iterator();
        while(iter.hasNext()) {
         	  final SyUAFASEEntryProxy entry = new SyUAFASEEntryProxy(iter.next());
         	  //Select only running entries
         	  if(entry.getStatus().equalsIgnoreCase("running"))
               _entries.add(entry);
        } // while
      } catch (ReflectionProxyException e) {
        final ASEResourcesBase res = ASEResourcesBase.getBundle();
        final String details = e.getDetails();
        // The error dialog uses this dialog's parent and names the failing setting's URL in its
        // title and message.
        DetailsErrorDialog.showDetailsErrorDialog((JDialog)this.getParent(),
                    res.get("SERVER_DISCOVERY") + " - " + setting.getURL(), 
                    res.getFormatted("ERR_DISCOVERY_FAILED", setting.getURL()), details, null);
      } catch (Exception e) {
        ExceptionHandler.handleException(e);
      }
    }
    // A search counts as successful if the shared set holds at least one running entry, including
    // entries found through earlier settings in this loop.
    _hasEntries = (_entries.size() > 0);
    setVisible(false);
  }
  
  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   */
  private static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException e) {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }
  
}
