package com.sybase.central;

/**
 *  This is the default implementation of SCDialogController2
 */
public class DefaultSCDialogController2 extends DefaultSCDialogController implements SCDialogController2 {

  /**
   *  Constructor
   *   @param dialogSupport
   *   @param pageControllers
   *   @param dialogType
   *   @return DefaultSCDialogController2
   */
  public DefaultSCDialogController2(SCDialogSupport dialogSupport, SCPageController[] pageControllers, int dialogType) {
    // Adds getId and getSCItem2, both null here; all release behaviour is inherited from
    // DefaultSCDialogController.
    super(dialogSupport, pageControllers, dialogType);
  }

  /**
   *  return the id of this dialog controller, if any.
   *  Default implementation always returns null
   *   @return String
   */
  public String getId() {
    return null;
  }

  /**
   *  return the SCItem2 associated with this dialog, if any.
   *  The default implementation always returns null
   *   @return SCItem2
   */
  public SCItem2 getSCItem2() {
    return null;
  }

}
