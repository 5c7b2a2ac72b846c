/*
 * Describes one server statistic: the property name that is queried, whether it is a ratio or an
 * absolute value, and resource keys for its label and description. It also carries a monitored
 * flag and a first-time flag, which StatisticSet uses to report zero instead of a rate for a ratio
 * statistic's first sample.
 */
package com.sybase.asa;

public class Statistic
{
    private int     _type;          // Ratio or absolute
    private String  _name;
    private String  _displayName;
    private String  _description;
    private boolean _isMonitored = false;
    private boolean _isFirstTime = true;

    public Statistic(String name, int statType, String displayNameKey,
            String descriptionKey)
    {
        _name = name;
        _type = statType;
        _displayName = displayNameKey;
        _description = descriptionKey;
    }

    public String getName()
    {
        return _name;
    }

    public int getStatType()
    {
        return _type;
    }

    public String getDisplayNameKey()
    {
        return _displayName;
    }

    public String getDescriptionKey()
    {
        return _description;
    }

    public boolean isMonitored()
    {
        return _isMonitored;
    }

    public void setMonitored(boolean flag)
    {
        _isMonitored = flag;
        // Starting or stopping monitoring raises the first-time flag again, so the next ratio
        // sample becomes a fresh baseline.
        setFirstTime(true);
    }

    public boolean isFirstTime()
    {
        return _isFirstTime;
    }

    public void setFirstTime(boolean flag)
    {
        _isFirstTime = flag;
    }
}
