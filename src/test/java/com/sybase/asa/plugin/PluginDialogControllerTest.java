/*
 * Tests that the plug-in's dialog and wizard controllers run over a dialog support built as a
 * dynamic proxy, so no viewer window is needed. The proxy returns whatever is in _controller when
 * asked for the dialog controller, so a test must assign that field before anything asks the
 * support for it. Every other call gets the shared JDialog, a new button, false or null. One test
 * activates a page and checks that its dialog reports itself showing; the other finishes a wizard
 * twice and checks that deploy decides each result.
 */
package com.sybase.asa.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;

import java.lang.reflect.Proxy;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * The controllers the plug-in's own dialogs and wizards are built on: a page of a plug-in dialog
 * activates inside its dialog, and finishing a wizard runs the wizard's deploy, which keeps the
 * wizard open when it fails.
 */
public class PluginDialogControllerTest {

    /**
     * Read by the proxy on each getDialogController call rather than captured when the proxy is
     * built. A test therefore sets it after constructing its controller and before activating a
     * page.
     */
    private SCDialogController _controller;
    private final JDialog _dialog = new JDialog();

    // A dialog support as the viewer hands it to a dialog controller.
    private SCDialogSupport2 dialogSupport() {
        return (SCDialogSupport2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { SCDialogSupport2.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getDialogController":
                        return _controller;
                    case "getJDialog":
                        return _dialog;
                    case "getStandardButtonById":
                        return new JButton();
                    default:
                        // Methods returning primitive boolean get Boolean.FALSE, because a null
                        // there would throw NullPointerException when the proxy result is unboxed.
                        // All other unhandled methods, including void ones, get null.
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    @Test
    public void pageOfPluginDialogActivates() {
        SCDialogSupport2 support = dialogSupport();
        ASADialogController controller = new ASADialogController(support, new SCPageController[1]);
        // Must precede onSetActive below, which reaches the dialog controller through the support.
        _controller = controller;
        // The empty anonymous body makes a subclass with no overrides of the page controller.
        SCPageController page = new ASAPageController(support, new ASAGridBagPanel()) {};

        assertTrue(page.onSetActive());
        assertTrue(controller.isShowing());
    }

    @Test
    public void finishingWizardRunsItsDeploy() {
        SCDialogSupport2 support = dialogSupport();
        // One-element arrays let the anonymous deploy override update a counter and read a result,
        // since captured locals must be effectively final.
        final int[] deployed = { 0 };
        final boolean[] result = { false };
        SCPageController page = new ASAWizardPageController(support, new JPanel()) {};
        ASAWizardDialogController wizard =
                new ASAWizardDialogController(support, new SCPageController[] { page }) {
                    public boolean deploy() {
                        deployed[0]++;
                        return result[0];
                    }
                };

        // deploy returns false at first, so this finish is refused. After result flips to true the
        // second finish succeeds, and both finishes reached deploy, which gives the count of 2.
        assertFalse(wizard.onWizardFinish());
        result[0] = true;
        assertTrue(wizard.onWizardFinish());
        assertEquals(2, deployed[0]);
    }
}
