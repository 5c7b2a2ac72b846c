/*
 * Parses the value's text as XML and shows its root element as a tree of elements, attributes and
 * text. Any failure, in setup or parsing, puts the exception's message in a label instead of the
 * tree.
 */
package com.sybase.resultSetTable;

import java.io.StringReader;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The value's XML as a tree of elements, attributes and text.
 */
class XMLTreeViewPanel extends LongValueViewPanel
{
    XMLTreeViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Loading external DTDs is switched off so a DOCTYPE doesn't make the parser fetch
            // one; a parser lacking this feature throws here and the label is shown.
            factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
            Element root = factory.newDocumentBuilder().parse( new InputSource( new StringReader( getText() ) ) ).getDocumentElement();
            add( new JScrollPane( new JTree( node( root ) ) ) );
        } catch ( Exception e ) {
            add( new JLabel( e.getLocalizedMessage() ) );
        }
    }

    /**
     * Builds nodes recursively: the node's name, then one name=value child per attribute, then
     * child elements and trimmed non-blank text in document order, leaving out comments and CDATA
     * sections. For <a x="1"> hi <b/></a> this gives a with children x=1, hi and b.
     */
    private static DefaultMutableTreeNode node( Node n )
    {
        DefaultMutableTreeNode tn = new DefaultMutableTreeNode( n.getNodeName() );
        NamedNodeMap attributes = n.getAttributes();
        for ( int i = 0; attributes != null && i < attributes.getLength(); i++ ) {
            tn.add( new DefaultMutableTreeNode( attributes.item( i ).getNodeName() + "=" + attributes.item( i ).getNodeValue() ) );
        }
        for ( Node c = n.getFirstChild(); c != null; c = c.getNextSibling() ) {
            if ( c.getNodeType() == Node.ELEMENT_NODE ) {
                tn.add( node( c ) );
            } else if ( c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().length() > 0 ) {
                tn.add( new DefaultMutableTreeNode( c.getNodeValue().trim() ) );
            }
        }
        return tn;
    }

    String getTitle()
    {
        return "XML Tree";
    }
}
