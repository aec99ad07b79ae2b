/*
 * Checks SPUtils against the private preferences file named configuration. Typed puts must land
 * under plain keys there and read back. Removed or missing keys must give defaults, and
 * RemovePhone's result and side effect are checked.
 */
package com.torberio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void storesAndReadsValuesInConfiguration() {
        SPUtils.putStringValue(SPUtils.UID, "42");
        SPUtils.putBooleanValue(SPUtils.ISAGREEMENT, true);
        SPUtils.putIntegerValue(SPUtils.VCODE, 7);

        // Reading the file directly pins the storage name and the key strings that UID and
        // ISAGREEMENT map to.
        SharedPreferences file = app.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        assertEquals("42", file.getString("uid", null));
        assertTrue(file.getBoolean("agreement", false));
        assertEquals("42", SPUtils.getStringValue(SPUtils.UID));
        assertTrue(SPUtils.getBooleanValue(SPUtils.ISAGREEMENT));
        assertEquals(7, SPUtils.getIntegerValue(SPUtils.VCODE));
        assertEquals(7, SPUtils.getIntValue(SPUtils.VCODE));

        SPUtils.removeValue(SPUtils.UID);
        assertNull(SPUtils.getStringValue(SPUtils.UID));
    }

    @Test
    public void missingKeysReadAsDefaults() {
        assertNull(SPUtils.getStringValue(SPUtils.IMEI));
        assertFalse(SPUtils.getBooleanValue(SPUtils.FIRST_SHOW));
        // On a missing key the two int getters differ, with getIntegerValue giving -1 and
        // getIntValue giving 1, though a stored 7 reads as 7 from both.
        assertEquals(-1, SPUtils.getIntegerValue(SPUtils.CAN_UPDATE));
        assertEquals(1, SPUtils.getIntValue(SPUtils.CAN_UPDATE));
    }

    @Test
    public void removePhoneLeavesEmptyString() {
        SPUtils.putStringValue(SPUtils.PHONE_NUM, "13800000000");
        // RemovePhone with the stored number returns false and leaves an empty string, whereas
        // removeValue makes a key read null.
        assertFalse(SPUtils.RemovePhone("13800000000"));
        assertEquals("", SPUtils.getStringValue(SPUtils.PHONE_NUM));
    }
}
