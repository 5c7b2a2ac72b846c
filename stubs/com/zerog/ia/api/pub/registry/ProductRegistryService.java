package com.zerog.ia.api.pub.registry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the installer host's product registry (com.zerog.ia.api.pub.registry): the
 * products installed so far, each an ID and a location.
 */
public class ProductRegistryService
{
    private final List<String[]> _products = new ArrayList<String[]>();

    /** Records an installed product. */
    public void register(String uniqueID, String location)
    {
        _products.add(new String[] { uniqueID, location });
    }

    /**
     * Returns the latest registered product with the ID at the location (the same folder),
     * or null.
     */
    public Object getNewestProduct(SoftwareObjectSearchCriteria criteria)
    {
        for (int i = _products.size() - 1; i >= 0; i--)
        {
            String[] p = _products.get(i);
            if (p[0].equals(criteria.uniqueID) && criteria.location != null &&
                new File(p[1]).getAbsoluteFile().equals(new File(criteria.location).getAbsoluteFile()))
                return p[0] + " at " + p[1];
        }
        return null;
    }
}
