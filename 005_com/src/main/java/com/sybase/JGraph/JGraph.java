package com.sybase.JGraph;

import com.sybase.util.PrintJobListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A component that shows a graph Model: each node as the component its
 * NodeRenderer makes, each connection as a line between them drawn by the
 * component its ConnectionRenderer makes. The user can move the nodes; the
 * places of the nodes can be saved and restored as an XML string.
 */
public class JGraph extends JPanel implements ModelListener, JGraphResourceConstants {
    /**
     * @param isDoubleBuffered whether the graph paints through an offscreen buffer
     */
    public JGraph(boolean isDoubleBuffered) {
	super(new BorderLayout(), isDoubleBuffered);
	_innerPanel = new InnerPanel(this);
	_scrollPane = new JScrollPane(_innerPanel);
	_scrollPane.getVerticalScrollBar().setUnitIncrement(InnerPanel.MOVE_INCREMENT);
	_scrollPane.getHorizontalScrollBar().setUnitIncrement(InnerPanel.MOVE_INCREMENT);
	add(_scrollPane, BorderLayout.CENTER);
    }

    /**
     * Returns the string of the key in the JGraph resource bundle, or the key
     * itself if the bundle does not have it.
     */
    public static String getI18NMessage(String key) {
	try {
	    return ResourceBundle.getBundle("com.sybase.JGraph.JGraphResourceBundle").getString(key);
	} catch (MissingResourceException e) {
	    return key;
	}
    }

    /**
     * Shows the given model, replacing the one shown before.
     */
    public void setModel(Model model) {
	if (_model != null) {
	    _model.removeModelListener(this);
	}
	_innerPanel.clear();
	_model = model;
	if (_model != null) {
	    _model.addModelListener(this);
	    for (int i = 0; i < _model.getNodeCount(); i++) {
		addNode(_model.getNode(i));
	    }
	    for (int i = 0; i < _model.getConnectionCount(); i++) {
		addConnection(_model.getConnection(i));
	    }
	}
    }

    public Model getModel() {
	return _model;
    }

    /** Whether the user may edit the nodes and connections. */
    public void setEditable(boolean editable) {
	_editable = editable;
    }

    public void setNodeRenderer(NodeRenderer renderer) {
	_nodeRenderer = renderer;
    }

    public void setConnectionRenderer(ConnectionRenderer renderer) {
	_connectionRenderer = renderer;
    }

    /**
     * Sets the items of the popup menu shown on the graph's background.
     */
    public void setBoundPopupMenuItems(JComponent[] items) {
	_innerPanel.setBoundPopupMenuItems(items);
    }

    public void requestFocus() {
	_innerPanel.requestFocus();
    }

    // ---------------------------------------------------------- ModelListener

    public void nodeAdded(ModelEvent event) {
	addNode((Node) event.getSource());
    }

    public void nodeRemoved(ModelEvent event) {
	NodeComponent nc = _innerPanel.getNodeComponent((Node) event.getSource());
	if (nc != null) {
	    _innerPanel.removeNodeComponent(nc);
	}
    }

    public void connectionAdded(ModelEvent event) {
	addConnection((Connection) event.getSource());
    }

    public void connectionRemoved(ModelEvent event) {
	ConnectionComponent cc = _innerPanel.getConnectionComponent((Connection) event.getSource());
	if (cc != null) {
	    _innerPanel.removeConnectionComponent(cc);
	}
    }

    private void addNode(Node node) {
	Component comp = _nodeRenderer.getNodeRendererComponent(this, node);
	_innerPanel.addNodeComponent((NodeComponent) comp);
    }

    private void addConnection(Connection connection) {
	NodeComponent origin = _innerPanel.getNodeComponent(connection.getOrigin());
	NodeComponent destination = _innerPanel.getNodeComponent(connection.getDestination());
	if (origin == null || destination == null) {
	    return;
	}
	_innerPanel.addConnectionComponent(_connectionRenderer.getConnectionRendererComponent(
	    connection, origin.getJComponent(), destination.getJComponent()));
    }

    // ----------------------------------------------------------------- layout

    /**
     * Returns the places and sizes of the nodes as an XML string:
     * {@code <layout><node id="..." x="." y="." width="." height="."/>...</layout>},
     * the id being the node's unique id.
     */
    public String getNodeLayout() throws ParserConfigurationException, TransformerException {
	Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	Element root = doc.createElement(LAYOUT_TAG);
	doc.appendChild(root);
	ArrayList<NodeComponent> nodes = _innerPanel.getNodeComponents();
	for (int i = 0; i < nodes.size(); i++) {
	    NodeComponent nc = nodes.get(i);
	    JComponent comp = nc.getJComponent();
	    Element e = doc.createElement(NODE_TAG);
	    e.setAttribute("id", nc.getAssociatedNode().getUniqueID());
	    e.setAttribute("x", Integer.toString(comp.getX()));
	    e.setAttribute("y", Integer.toString(comp.getY()));
	    e.setAttribute("width", Integer.toString(comp.getWidth()));
	    e.setAttribute("height", Integer.toString(comp.getHeight()));
	    root.appendChild(e);
	}
	StringWriter out = new StringWriter();
	Transformer t = TransformerFactory.newInstance().newTransformer();
	t.transform(new DOMSource(doc), new StreamResult(out));
	return out.toString();
    }

    /**
     * Puts the nodes named in a layout made by getNodeLayout in their saved
     * places and sizes; other nodes stay where they are.
     */
    public void setNodeLayout(String layout)
	throws IOException, ParserConfigurationException, SAXException {
	if (layout == null || layout.length() == 0) {
	    return;
	}
	DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	Document doc = builder.parse(new InputSource(new StringReader(layout)));
	NodeList list = doc.getElementsByTagName(NODE_TAG);
	ArrayList<NodeComponent> nodes = _innerPanel.getNodeComponents();
	for (int i = 0; i < list.getLength(); i++) {
	    Element e = (Element) list.item(i);
	    String id = e.getAttribute("id");
	    for (int j = 0; j < nodes.size(); j++) {
		NodeComponent nc = nodes.get(j);
		if (id.equals(nc.getAssociatedNode().getUniqueID())) {
		    JComponent comp = nc.getJComponent();
		    comp.setBounds(Integer.parseInt(e.getAttribute("x")),
				   Integer.parseInt(e.getAttribute("y")),
				   Integer.parseInt(e.getAttribute("width")),
				   Integer.parseInt(e.getAttribute("height")));
		    break;
		}
	    }
	}
	_innerPanel.revalidate();
	_innerPanel.repaint();
    }

    // --------------------------------------------------------------- printing

    /**
     * Prints the graph, scaled down to fit on one page, after the user has
     * confirmed the print dialog. The job runs on its own thread and tells
     * the listener how it goes.
     */
    public void print(Component parent, String title, final PrintJobListener listener) {
	final PrinterJob job = PrinterJob.getPrinterJob();
	job.setJobName(title);
	job.setPrintable(new Printable() {
	    private int _lastPage = -1;

	    public int print(Graphics g, PageFormat pf, int pageIndex) {
		if (pageIndex > 0) {
		    return NO_SUCH_PAGE;
		}
		if (pageIndex != _lastPage) {
		    _lastPage = pageIndex;
		    if (listener != null) {
			listener.printingPage(pageIndex + 1);
		    }
		}
		Dimension size = _innerPanel.getPreferredSize();
		double scale = Math.min(1.0, Math.min(pf.getImageableWidth() / size.width,
						      pf.getImageableHeight() / size.height));
		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.scale(scale, scale);
		_innerPanel.printAll(g2);
		return PAGE_EXISTS;
	    }
	});
	if (!job.printDialog()) {
	    return;
	}
	_printerJob = job;
	Thread thread = new Thread(new Runnable() {
	    public void run() {
		if (listener != null) {
		    listener.printingStarted();
		}
		try {
		    job.print();
		} catch (PrinterException e) {
		    if (listener != null) {
			listener.printerException(e);
		    }
		} finally {
		    _printerJob = null;
		    if (listener != null) {
			listener.printingStopped();
		    }
		}
	    }
	}, "JGraph print");
	thread.start();
    }

    /** Cancels the print job that is running, if any. */
    public void cancelPrint() {
	PrinterJob job = _printerJob;
	if (job != null) {
	    job.cancel();
	}
    }

    /**
     * Detaches the graph from its model and destroys its node and
     * connection components.
     */
    public void destroy() {
	if (_model != null) {
	    _model.removeModelListener(this);
	    _model = null;
	}
	_innerPanel.destroy();
	_nodeRenderer = null;
	_connectionRenderer = null;
    }

    private static final String LAYOUT_TAG = "layout";
    private static final String NODE_TAG = "node";

    private InnerPanel _innerPanel;
    private JScrollPane _scrollPane;
    private Model _model;
    private boolean _editable = true;
    private NodeRenderer _nodeRenderer = new DbNodeRenderer();
    private ConnectionRenderer _connectionRenderer = new DefaultConnectionRenderer();
    private volatile PrinterJob _printerJob;
}
