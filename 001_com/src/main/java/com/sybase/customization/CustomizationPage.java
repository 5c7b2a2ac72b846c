package com.sybase.customization;

import java.awt.Component;

/**
 * Contract for one page of the customizer dialog. The dialog lists getTitle() and shows
 * getComponent(). When validateChanges() returns false, it has already alerted the user. destroy()
 * must release any listeners the page registered. initialize() must show current values before the
 * page is displayed.
 */
public interface CustomizationPage 
{
   /**
    * Initialize the contents of the page, e,g,, read all the variables from the
    * user/windows/application layer make necessary preparations of the page
    * before showing it to the user. Make sure that
    * whatever is available for displaying in the page is accurate. Get the default equivalents
    * of all the prefs and display those for the user
    */
   public void initialize();

   /**
    * Does whatever is necessary to ensure that the changes made by the user are OK.
    * If there is a problem with any changes made by the user, it should alert the
    * user with something proactive and return 'false', otherwise return true.
    */
   public boolean validateChanges();

   /**
    * Get the title that will be displayed in the list to the left 
    * in the Customizer
    */
   public String getTitle();

   /**
    * Cleanup any dangling resources (e.g., listener interfaces that havent been 
    * deregistered.
    */
   public void  destroy();

   /**
    * Usually brings up an external application with the appropriate help bookmark that
    * pertains to this page.
    */
   public void showHelp();

   /** 
    * The help bookmark for whatever is presently displayed on this page 
    * needs to be refreshed when help is called. The Customizer would need
    * an external facility to process this command.
    */
   public void updateHelp();

   /* Return the component that gets displayed for this page */
   public Component getComponent();
}
