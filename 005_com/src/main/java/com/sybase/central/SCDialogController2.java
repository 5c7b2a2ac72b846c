package com.sybase.central;

/**
 * A dialog controller with an id and the item it belongs to.
 */
public interface SCDialogController2 extends SCDialogController {

    String getId();

    SCItem2 getSCItem2();
}
