/*
 * Opens ProtocolActivity with the very intent the about screen's service row starts, so both
 * screens must agree on the extra keys. It then checks the shown title, the loaded address and the
 * back image.
 */
package com.torberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.torberio.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Test
    public void showsTitleAndLoadsUrlOfTheRow() {
        // With agreement stored, no consent dialog sits over the about screen when it takes the
        // click.
        SPUtils.putBooleanValue(SPUtils.ISAGREEMENT, true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_service_protocol).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();

        assertEquals(intent.getStringExtra("title"), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the address last passed to loadUrl, and that recorded address
        // is what gets compared.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.wv_protocol)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
