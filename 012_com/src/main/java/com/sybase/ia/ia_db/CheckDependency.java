package com.sybase.ia.ia_db;

import com.sybase.ia.IALog;
import com.sybase.ia.ia_db.lang.IADBResourceGetter;
import com.zerog.ia.api.pub.VariableAccess;

import org.w3c.dom.Node;

/**
 * Checks, before $PRODUCT_ID$ is uninstalled from $USER_INSTALL_DIR$, whether other
 * products of the install registry still need it, or whether another product installed it.
 */
public class CheckDependency
{
    private final String id;
    private final SyInstallRegistry siReg;
    private final IALog iaLog;

    public CheckDependency(VariableAccess variableAccess, IALog iaLog)
    {
        this.id = variableAccess.substitute("$PRODUCT_ID$");
        this.siReg = new SyInstallRegistry(variableAccess.substitute("$USER_INSTALL_DIR$"));
        this.iaLog = iaLog;
    }

    /**
     * Returns the message naming the registered products whose "requires" list holds this
     * product, or "" if there are none.
     */
    public String getDependencyText()
    {
        StringBuilder names = new StringBuilder();
        for (Node n : siReg.getProductNodeList())
        {
            for (String required : siReg.getNodeProperty(n, "requires").split(","))
            {
                if (required.trim().equals(id))
                {
                    if (names.length() > 0)
                        names.append(", ");
                    names.append(siReg.getNodeProperty(n, "name"));
                }
            }
        }
        iaLog.log(-2, "CheckDependency: products needing " + id + ": " + names);
        if (names.length() == 0)
            return "";
        return IADBResourceGetter.getString("dependency_text", nameOf(id), names.toString());
    }

    /**
     * Returns the message naming the product that installed this one, if that product is
     * still registered, or "".
     */
    public String getInstallByText()
    {
        for (Node n : siReg.getProductNodeList())
        {
            if (!id.equals(siReg.getNodeProperty(n, "id")))
                continue;
            String by = siReg.getNodeProperty(n, "installBy");
            if (by.length() > 0 && !by.equals(id) && registered(by))
            {
                iaLog.log(-2, "CheckDependency: " + id + " was installed by " + by);
                return IADBResourceGetter.getString("install_by_text", nameOf(id), nameOf(by));
            }
        }
        return "";
    }

    private boolean registered(String productId)
    {
        for (Node n : siReg.getProductNodeList())
        {
            if (productId.equals(siReg.getNodeProperty(n, "id")))
                return true;
        }
        return false;
    }

    /** The registered name of the product, or its ID. */
    private String nameOf(String productId)
    {
        for (Node n : siReg.getProductNodeList())
        {
            if (productId.equals(siReg.getNodeProperty(n, "id")) && siReg.getNodeProperty(n, "name").length() > 0)
                return siReg.getNodeProperty(n, "name");
        }
        return productId;
    }
}
