package com.sybase.asa.plugin;

/**
 * Encapsulate a percent value.
 */
public class ASAPercentData {
    
    /**
     * Shown unscaled and rounded: 42.6 displays as "43".
     */
    public double percent;
    
   
    /**
     * Construct a percent data object.
     * 
     * @param perc percent value. 
     */
    public ASAPercentData(double perc) {
        percent = perc;
    }
    
}
