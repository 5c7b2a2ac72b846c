package com.sybase.ia.ia_db;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The install registry of an installation directory:
 * &lt;dir&gt;/Sybase_Install_Registry/si_reg.xml, one &lt;product&gt; element per installed
 * product, its properties as attributes (id, name, version, displayVersion, uninstaller,
 * uninstallerArgs; a product may also name the products it needs in "requires" and the
 * product that installed it in "installBy"). A missing or unreadable file is an empty
 * registry.
 */
public class SyInstallRegistry
{
    static final String DIR = "Sybase_Install_Registry";
    static final String FILE = "si_reg.xml";
    static final String PRODUCT = "product";

    private final File _file;
    private Document _doc;

    public SyInstallRegistry(String installDir)
    {
        _file = new File(installDir + File.separator + DIR + File.separator + FILE);
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            if (_file.isFile())
                _doc = f.newDocumentBuilder().parse(_file);
            else
            {
                _doc = f.newDocumentBuilder().newDocument();
                _doc.appendChild(_doc.createElement("SybaseInstallRegistry"));
            }
        }
        catch (Exception e)
        {
            try
            {
                _doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                _doc.appendChild(_doc.createElement("SybaseInstallRegistry"));
            }
            catch (Exception impossible)
            {
                throw new IllegalStateException(impossible);
            }
        }
    }

    /** The product elements. */
    public Node[] getProductNodeList()
    {
        NodeList list = _doc.getDocumentElement().getElementsByTagName(PRODUCT);
        Node[] nodes = new Node[list.getLength()];
        for (int i = 0; i < nodes.length; i++)
            nodes[i] = list.item(i);
        return nodes;
    }

    /** The property of a product element, or "" if it has none. */
    public String getNodeProperty(Node node, String name)
    {
        return ((Element)node).getAttribute(name);
    }

    /** Adds a product, replacing one with the same ID. */
    public void addProductNode(String id, String name, String version, String displayVersion,
        String uninstaller, String uninstallerArgs)
    {
        deleteProductNode(id);
        Element e = _doc.createElement(PRODUCT);
        e.setAttribute("id", id);
        e.setAttribute("name", name);
        e.setAttribute("version", version);
        e.setAttribute("displayVersion", displayVersion);
        e.setAttribute("uninstaller", uninstaller);
        e.setAttribute("uninstallerArgs", uninstallerArgs);
        _doc.getDocumentElement().appendChild(e);
    }

    /** Removes the products with the ID. */
    public void deleteProductNode(String id)
    {
        ArrayList<Node> gone = new ArrayList<Node>();
        for (Node n : getProductNodeList())
        {
            if (id.equals(getNodeProperty(n, "id")))
                gone.add(n);
        }
        for (Node n : gone)
            n.getParentNode().removeChild(n);
    }

    /** Writes the registry back, creating its folder if needed. */
    public void save()
    {
        try
        {
            _file.getParentFile().mkdirs();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(_doc), new StreamResult(_file));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot write " + _file, e);
        }
    }
}
