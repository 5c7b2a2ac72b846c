/*
 * Builds the private GatewayProperties dialog by reflection around a GatewayBO for an SMTPGateway
 * whose properties hold confirm_delivery yes and confirm_timeout 300S, with a proxied
 * SCDialogSupport. The test checks that the third page controller's controls show those values,
 * then selects _clients900OnlyRadioButton, deploys the page and reads the properties it wrote.
 */
package com.sybase.mobilink.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.Test;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.mobilink.SMTPGateway;

/**
 * The delivery page of an SMTP gateway reads and writes its settings through the common
 * Gateway type. The dialog itself is never shown.
 */
public class GatewayPropertiesTest {

    @Test
    public void deliveryPageLoadsAndStoresTheSmtpGatewaySettings() throws Exception {
        SMTPGateway gateway = new SMTPGateway();
        gateway.getProperties().put("confirm_delivery", "yes");
        gateway.getProperties().put("confirm_timeout", "300S");
        // Every SCDialogSupport call gets false for a boolean, 0 for an int, a new JButton for a
        // JButton and null otherwise.
        SCDialogSupport support = (SCDialogSupport) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SCDialogSupport.class}, (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE
                        : m.getReturnType() == int.class ? Integer.valueOf(0)
                        : m.getReturnType() == JButton.class ? new JButton() : null);
        Constructor<GatewayProperties> ctor = GatewayProperties.class.getDeclaredConstructor(SCDialogSupport.class, GatewayBO.class);
        ctor.setAccessible(true);
        GatewayProperties dialog = ctor.newInstance(support, new GatewayBO(null, gateway));

        // The third page controller, read from a private field through DeployWizardTest.field.
        SCPageController page = ((SCPageController[]) DeployWizardTest.field(dialog, "_pageControllers"))[2];
        assertTrue(((AbstractButton) DeployWizardTest.field(page, "_clients901AndLaterRadioButton")).isSelected());
        assertTrue(((AbstractButton) DeployWizardTest.field(page, "_clients901AndLaterConfirmDeliveryCheckBox")).isSelected());
        // confirm_delivery yes shows as the 901-and-later button with its confirm box checked, and
        // 300S shows as the predefined timeout button.
        assertTrue(((AbstractButton) DeployWizardTest.field(page, "_predefinedTimeoutRadioButton")).isSelected());

        ((AbstractButton) DeployWizardTest.field(page, "_clients900OnlyRadioButton")).setSelected(true);
        assertTrue(((SQLAnyBasePageController) page).deploy());
        assertEquals("yes", gateway.getProperties().get("listeners_are_900"));
        // Written as no even though the 901-and-later confirm box is still checked, once the
        // 900-only button is chosen.
        assertEquals("no", gateway.getProperties().get("confirm_delivery"));
        // Compared in seconds, so any interval text that equals 300 seconds passes.
        assertEquals(300, com.sybase.mobilink.IntervalHelper.intervalToSeconds(gateway.getProperties().get("confirm_timeout")));
    }
}
