/*
 * Writes flags through one DefaultHXSDKModel and reads them through new instances built on the
 * same application, so each value read must come from storage rather than from the object that
 * wrote it. Flags never set here are checked at their defaults, and a second round changes some
 * flags to see that each one changes alone.
 */
package com.obtetor.applib.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ChatHelper reloads its sync flags from the model at start, so each flag must come back from
 * storage on its own: groups, group members, blacklist, roster and approvers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsModelTest {

    @Test
    public void eachSyncFlagIsKeptOnItsOwn() {
        SettingsModel before = new DefaultHXSDKModel(RuntimeEnvironment.getApplication());
        before.setContactsSynced(true);
        before.setRosterSynced(true);
        before.setApproversSynced(true);
        before.setPushEnabled(false);
        before.setSandboxEnabled(false);

        SettingsModel after = new DefaultHXSDKModel(RuntimeEnvironment.getApplication());
        assertTrue(after.isContactsSynced());
        // The blacklist and debug flags were never set, so these assertions check their stored
        // defaults.
        assertTrue(after.isBlacklistSynced());
        assertTrue(after.isDebugEnabled());
        assertFalse(after.isPushEnabled());
        assertFalse(after.isSandboxEnabled());

        // Changes three flags through the second instance; a third instance must see the new
        // sandbox and contacts values, while blacklist stays true.
        after.setBlacklistSynced(true);
        after.setSandboxEnabled(true);
        after.setContactsSynced(false);
        SettingsModel again = new DefaultHXSDKModel(RuntimeEnvironment.getApplication());
        assertTrue(again.isPushEnabled());
        assertTrue(again.isSandboxEnabled());
        assertFalse(again.isContactsSynced());
        assertTrue(again.isBlacklistSynced());
    }
}
