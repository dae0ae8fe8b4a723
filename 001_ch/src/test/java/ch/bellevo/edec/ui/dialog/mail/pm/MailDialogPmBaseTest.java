/*
 * Checks the rules the mail dialogs' presentation models apply, without opening any window, on a
 * freshly reset home. One test shows that a fresh configuration selects channel 1 and that a
 * channel of -1 makes the constructor throw. The other runs channels 0 to 2 and feeds the To and
 * From fields empty, listed, malformed and valid addresses. It checks isAddressesMissing and
 * getInvalidEmailAddress for each input.
 */
package ch.bellevo.edec.ui.dialog.mail.pm;

import static ch.bellevo.edec.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.mail.config.EvvConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules the mail dialogs rest on: which channel Options › Mail has chosen, and the checks of
 * the addresses before Send.
 */
class MailDialogPmBaseTest {

    @BeforeAll
    static void freshHome() {
        TestHome.reset();
    }

    @Test
    void aFreshConfigurationSendsThroughOutlookAndNoChannelOpensNoDialog() throws Exception {
        onEdt(() -> {
            MailPreferenceInfo info = Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo();
            // Preferences.xml has no channel (-1): the option info's channel (1) is taken
            assertEquals(1, info.getEmailChannel().getIntValue());
            MailDialogExportPm pm = new MailDialogExportPm(new EvvConfig());
            assertTrue(pm.isSendViaOutlook());
            assertFalse(pm.isSendViaSMTP() || pm.isSendViaBelleVoServer());

            // Only the in-memory value is changed, so constructing a presentation model is enough
            // to show the rejection.
            info.getEmailChannel().setValue(Long.valueOf(-1));
            IllegalStateException refused = assertThrows(IllegalStateException.class,
                    () -> new MailDialogExportPm(new EvvConfig()));
            assertEquals("Unexpected Mail Strategy", refused.getMessage());
        });
    }

    @Test
    void recipientsAreCheckedOnEveryChannelTheSenderOnlyOnTheMakersServer() throws Exception {
        onEdt(() -> {
            MailPreferenceInfo info = Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo();
            info.getSenderEmailAdress().setValue("absender@muster.example");
            // Channels are set one after another on the same preference object, and each round
            // builds a new presentation model that reads the current channel.
            for (long channel = 0; channel <= 2; channel++) {
                info.getEmailChannel().setValue(channel);
                MailDialogExportPm pm = new MailDialogExportPm(new EvvConfig());
                // From is cleared first, so only channel 0, where the sender is checked, reports
                // it missing.
                pm.getFromAddressField().setText("");

                pm.getToAddressField().setText("");
                assertTrue(pm.isAddressesMissing());

                pm.getToAddressField().setText("a@kunde.example; b@kunde.example");
                // Both listed addresses are valid. On channel 0 the empty From still counts as
                // missing and is reported as the invalid address "", while channels 1 and 2 report
                // nothing.
                assertEquals(channel == 0, pm.isAddressesMissing());
                assertEquals(channel == 0 ? "" : null, pm.getInvalidEmailAddress());

                // The list is split at ';' even without a following space, and the second entry
                // without '@' is reported on every channel.
                pm.getToAddressField().setText("a@kunde.example;b(at)kunde.example");
                assertEquals("b(at)kunde.example", pm.getInvalidEmailAddress());

                pm.getToAddressField().setText("a@kunde.example");
                // A sender domain without a dot is rejected only on channel 0. On the other
                // channels the From field is not checked at all.
                pm.getFromAddressField().setText("absender@muster");
                assertFalse(pm.isAddressesMissing());
                assertEquals(channel == 0 ? "absender@muster" : null, pm.getInvalidEmailAddress());

                pm.getFromAddressField().setText("absender@muster.example");
                assertNull(pm.getInvalidEmailAddress());
            }
        });
    }
}
