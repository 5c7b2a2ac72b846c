/*
 * Shows a live, read-only log of the SQL that an ASAConnection reports to its SQL listeners, and
 * lets the user save it to a file or clear it. The constructor builds the editor and registers as
 * a listener at once. traceSQL may be called on any thread: it formats each statement into a text
 * block and queues it in _lines, and run then drains that queue into the editor on the Swing event
 * thread. Tracing, timestamps and wrapping are switched from the settings page that
 * getCustomizeDialog creates. releaseResources is meant as the last call, since it unregisters the
 * listener and nulls the editor and connection.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAConnection;
import com.sybase.asa.MessageText;
import com.sybase.asa.SQLListener;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.SybButton;
import com.sybase.util.SybOptionPane;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

class DBSQLViewer extends JPanel 
      implements SQLListener, Runnable, CustomizerHost, ASAResourceConstants {

    private static final String QUERY_SEMICOLON = ";";
    /**
     * Prefix of each parameter line; traceSQL adds the index and value after it, so the first
     * parameter is written as this prefix, then " 0: " and its value.
     */
    private static final String PARM = "// "+Support.getString("SQLVIEWER_SUBT_SQL_PARAMETER");

    /**
     * True while this viewer is registered as an SQL listener on _connection; startTracing and
     * stopTracing check it so the listener is added or removed at most once.
     */
    private boolean _tracing;
    SQLViewerEditor _editor = null;
    private ASAConnection _connection = null;
    private boolean _wrapLines;
    private boolean _addTimestamp;
    /**
     * FIFO queue of formatted trace blocks passed from traceSQL to run; every access is
     * synchronized on the Vector itself because traceSQL may run off the event thread.
     */
    private Vector _lines = new Vector();
    private File _savedFileName = null;

    private CustomizeDialog  _dlg = null;



    /**
     * Makes the editor read-only with WsqlParser highlighting and places it in a scroll pane that
     * fills the panel, then starts tracing so statements are captured from construction on.
     */
    DBSQLViewer( ASAConnection connection ) {

	_connection = connection;


	_editor = new SQLViewerEditor(this);
	_editor.setEditorType(new WsqlParser());
        ((SCEditor)_editor).setEditable(false);

	JScrollPane pane = new JScrollPane(_editor);
	
	setLayout(new BorderLayout());
	add(pane, BorderLayout.CENTER);

        startTracing();

    }


    void startTracing() {
        if (!_tracing) {
            _connection.addSQLListener(this);
            _tracing = true;
        }
    }

    void stopTracing() {
        if (_tracing) {
            _tracing = false;
            _connection.removeSQLListener(this);
        }
    }

    boolean isTracing() {
        return _tracing;
    }

    void setAddTimestamp( boolean t ) {
        _addTimestamp = t;
    }

    boolean getAddTimestamp() {
        return( _addTimestamp );
    }

    void setWordWrap( boolean w ) {
	    ((SCEditor)_editor).setLineWrap(w);
	    ((SCEditor)_editor).setWrapStyleWord(true);
    }

    boolean getWordWrap() {
	    return( ((SCEditor)_editor).getWrapStyleWord());
    }



    /**
     * Discarding the undo edits after emptying the text keeps an undo from bringing the removed
     * log back.
     */
    void clear() {
        ((SCEditor)_editor).setText("");
	((SCEditor)_editor).getUndoManager().discardAllEdits();
    }

    /**
     * Prompts for a file until the user picks one that does not exist, or chooses overwrite or
     * append for one that does; a null result from the browser cancels the save. The editor text
     * is then written through a buffered FileWriter, an IOException is reported in an error
     * dialog, and the writer is closed in the finally block.
     */
    void save() {

        boolean append = false;
	Writer writer = null;
	String filename = null;
	File savedfile = null;
        for (;;) {
	    filename = Support.browseForNewFile( this, null, 1024 );
	    if (filename == null) return;

            // add the default extension when the file name has none
            int lastSepIndex = filename.lastIndexOf( System.getProperty( "file.separator" ));
            // The dot is searched for only after the last separator, so a dot in a directory name
            // does not count. For example, with separator "/", "logs.d/trace" becomes
            // "logs.d/trace.sql", while "trace.txt" is kept as it is.
            int firstDotIndex;
            if (lastSepIndex == -1) {
                firstDotIndex = filename.indexOf('.');
            }else {
                firstDotIndex = filename.indexOf('.', lastSepIndex );
            }
            if (firstDotIndex == -1) {
                filename = filename.concat(".sql");
            }

            
            savedfile = new File( filename );

	    if (savedfile.exists()) {
                Frame vf = Support.getViewerFrame();

                SybButton overwrite = new SybButton(Support.getString("SQLVIEWER_BTTN_OVERWRITE"));
                SybButton append_btn = new SybButton(Support.getString("SQLVIEWER_BTTN_APPEND"));
                SybButton cancel = new SybButton(Support.getString("SQLVIEWER_BTTN_CANCEL"));
                SybButton choices[] = new SybButton[]{overwrite, append_btn, cancel};

                int choice = SybOptionPane.showOptionDialog(
                    vf,
                    (new MessageText(Support.getString("SQLVIEWER_ERRM_FILE_EXISTS"), filename)).toString(),
                    vf.getTitle(),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    choices,
                    null,
                    overwrite);
                // The index follows the choices array: 0 is overwrite and 1 is append. Cancel (2)
                // or closing the dialog (-1) returns to the file browser instead of leaving save.
                if(choice == 0) {
                    append = false;
                } else if(choice == 1) {
                    append = true;
                } else if(choice == 2 || choice==-1) {
                    continue;
                }
	    }
	    break;
        }

        try {
          writer = new BufferedWriter( new FileWriter(savedfile, append));
          _editor.write(writer);
	} catch(IOException e) {
	    Support.showError((new MessageText(Support.getString("SQLVIEWER_ERRM_FILE_IO_ERROR"),
	    e.getLocalizedMessage())).toString());
	} finally {
	    if (writer != null) {
		try {
		    writer.close();
		} catch(IOException ee) {}
	    }
	}

    }



    /**
     * stopTracing runs first because it needs _connection to remove the listener.
     */
    void releaseResources() {
	stopTracing();
    	_dlg  = null;
	if (_editor != null) {
	    _editor.releaseResources();
	    _editor = null;
	}

	_connection = null;
   }



    /**
     * Calls flagged complete are ignored. Unless completeAlready is set, a ";" is added when the
     * trimmed text lacks one, so "select 1 " becomes "select 1 ;". The block holds an optional "//
     * " timestamp line, then the SQL, then one line per parameter, and each of these lines ends in
     * CRLF.
     */
    public void traceSQL(String sql, String[] parms, boolean complete, boolean completeAlready) {
        if(complete) return; 

        if(!completeAlready && !sql.trim().endsWith(QUERY_SEMICOLON)) {
            sql = sql + QUERY_SEMICOLON;
        }

        StringBuffer tracebuf = new StringBuffer(128);
        
        if(_addTimestamp) {
            String curtime = (new GregorianCalendar()).getTime().toString();
            tracebuf.append("// ");
            tracebuf.append(curtime);
            tracebuf.append("\r\n");
        }
        tracebuf.append(sql);
        tracebuf.append("\r\n");
        if(parms != null) {
            for(int i=0;i<parms.length;i++) {
                tracebuf.append(PARM);
                tracebuf.append(" ");
                tracebuf.append(Integer.toString(i));
                tracebuf.append(": ");
                tracebuf.append(parms[i]);
                tracebuf.append("\r\n");
            }
        }

        synchronized(_lines) {
            _lines.add(tracebuf.toString());
        }
        // On the event thread the queue is drained at once; otherwise run is posted to that
        // thread, since Swing text components are updated there.
        if (SwingUtilities.isEventDispatchThread()) {
            run();
        } else {
            SwingUtilities.invokeLater(this);
        }
    }


    public void onStopTracing() {
    }

    /**
     * Appends the queued blocks in arrival order while holding the lock. Several posted runs do no
     * harm, because a later one finds the queue already empty. The caret then moves to the end so
     * the newest statement is visible, and the undo history is dropped so appended log text cannot
     * be undone.
     */
    public void run() {
        synchronized(_lines) {
            while(_lines.size() > 0) {
                String l = (String)_lines.elementAt(0);
                _lines.remove(0);
                ((SCEditor)_editor).append(l);
            }
        }
        ((JTextComponent)_editor).setCaretPosition(((JTextComponent)_editor).getDocument().getLength());
	((SCEditor)_editor).getUndoManager().discardAllEdits();
    }


    private String lineWrapString(String src, int lineLen) {
        String result = "";
        String stops = " (),.";
        if(src == null) return(null);

        while(!src.equals("")) {
            if(src.length() <= lineLen) {
                result = result + src;
                src = "";
            } else {
                // break after the last stop character within the line length
                int distBreak = lineLen;
                while(stops.indexOf(src.charAt(distBreak)) == -1)
                    distBreak--;
                result = result + src.substring(0, distBreak + 1);
                result = result + "\r\n";
                src = src.substring(distBreak + 1);
            }
        }
        return(result);
    }

    /**
     * Creates the dialog only on the first call, parented to the Frame that encloses this panel,
     * with one DBSQLViewerCustomizationPage bound to this viewer; later calls return the same
     * dialog.
     */
    public CustomizeDialog getCustomizeDialog(Window parent) {
	Frame aParent;
	if (_dlg == null) {
	    aParent = (Frame) SwingUtilities.getAncestorOfClass(java.awt.Frame.class, DBSQLViewer.this);
	    _dlg = new CustomizeDialog(aParent);


	    DBSQLViewerCustomizationPage page = new DBSQLViewerCustomizationPage(this);
	    _dlg.addCustomizationPages(page);
	}
        return _dlg;
    }


}
