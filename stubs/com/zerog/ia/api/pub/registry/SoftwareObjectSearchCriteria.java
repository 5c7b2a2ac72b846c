package com.zerog.ia.api.pub.registry;

/**
 * Stand-in for the installer host's product registry search criteria
 * (com.zerog.ia.api.pub.registry): a product's unique ID and install location.
 */
public class SoftwareObjectSearchCriteria
{
    String uniqueID;
    String location;

    public void setUniqueID(String uniqueID)
    {
        this.uniqueID = uniqueID;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }
}
