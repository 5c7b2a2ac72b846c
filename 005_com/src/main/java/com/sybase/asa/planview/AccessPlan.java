package com.sybase.asa.planview;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * An access plan as the server writes it in XML: one or more queries (the main query and its
 * subqueries), each a tree of operators.
 */
public class AccessPlan
{
    private List<PlanElement> _queries = new ArrayList<PlanElement>();

    /**
     * Reads the plan; the elements under the document element are its queries.
     *
     * @exception Exception the text is not XML
     */
    public AccessPlan(Reader plan) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Element root = builder.parse(new InputSource(plan)).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() == Node.ELEMENT_NODE)
            {
                _queries.add(new PlanElement((Element) n));
            }
        }
        if (_queries.isEmpty())
        {
            _queries.add(new PlanElement(root));
        }
    }

    public int getQueryCount()
    {
        return _queries.size();
    }

    public void setQueryName(int index, String name)
    {
        _queries.get(index).setName(name);
    }

    public List<PlanElement> getAllQueries()
    {
        return _queries;
    }

    /**
     * Adds the queries of another plan as subqueries of this one.
     */
    public void addSubqueries(List<PlanElement> queries)
    {
        _queries.addAll(queries);
    }
}
