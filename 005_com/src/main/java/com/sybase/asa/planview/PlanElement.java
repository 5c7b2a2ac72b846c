package com.sybase.asa.planview;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * One operator of an access plan, read from an element of the plan's XML: its properties (the
 * attributes and the child elements that hold only text) and the operators under it (the
 * other child elements).
 */
public class PlanElement
{
    private String _tag;
    private String _name;
    private Map<String, String> _properties = new LinkedHashMap<String, String>();
    private List<PlanElement> _children = new ArrayList<PlanElement>();

    PlanElement(Element element)
    {
        _tag = element.getTagName();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            Node a = attributes.item(i);
            _properties.put(a.getNodeName(), a.getNodeValue());
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() != Node.ELEMENT_NODE)
            {
                continue;
            }
            Element child = (Element) n;
            if (hasElementChildren(child) || child.hasAttributes())
            {
                _children.add(new PlanElement(child));
            }
            else
            {
                _properties.put(child.getTagName(), child.getTextContent().trim());
            }
        }
    }

    private static boolean hasElementChildren(Element e)
    {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() == Node.ELEMENT_NODE)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The kind of operator: its "physical" or "type" property, else the element's name.
     */
    public String getPhysicalType()
    {
        String type = _properties.get("physical");
        if (type == null)
        {
            type = _properties.get("type");
        }
        return type != null ? type : _tag;
    }

    /**
     * The name shown for the operator: a name given to it, its "name" property, or its kind.
     */
    public String getName()
    {
        if (_name != null)
        {
            return _name;
        }
        String name = _properties.get("name");
        return name != null ? name : getPhysicalType();
    }

    void setName(String name)
    {
        _name = name;
    }

    public Map<String, String> getProperties()
    {
        return _properties;
    }

    public List<PlanElement> getChildren()
    {
        return _children;
    }

    public String toString()
    {
        return getName();
    }
}
