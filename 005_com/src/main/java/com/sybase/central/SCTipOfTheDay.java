package com.sybase.central;

/**
 * Gives the tips of the Tip of the Day dialog.
 */
public interface SCTipOfTheDay {

    String getTipOfTheDay();

    boolean shouldEnableTellMeMoreButton();

    void tellMeMoreButtonPressed();
}
