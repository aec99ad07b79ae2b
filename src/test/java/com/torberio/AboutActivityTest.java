/*
 * Drives the about screen under Robolectric in one pass. It checks the shown version, and that
 * each policy row starts ProtocolActivity with its own title and address. It also checks that the
 * feedback phone row copies the number to the clipboard and shows a toast, and that the back image
 * finishes the screen.
 */
package com.torberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.torberio.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutScreenJobs() {
        // Storing the agreement first keeps the startup consent dialog from showing;
        // ProtocolDialogTest shows that dialog appearing when no agreement is stored.
        SPUtils.putBooleanValue(SPUtils.ISAGREEMENT, true);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.rl_service_protocol).performClick();
        // getNextStartedActivity hands back started intents one at a time in start order, so each
        // click's intent is read right after that click.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("视频彩铃大全隐私政策", privacy.getStringExtra("title"));
        assertEquals("https://m.host.example/app/vrbt.quickapp.PrivacyPolicy.html", privacy.getStringExtra("url"));
        activity.findViewById(R.id.rl_vip_protocol).performClick();
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("会员用户协议", vip.getStringExtra("title"));
        assertEquals("https://m.host.example/app/vrbt.VIPServiceProtocal.html", vip.getStringExtra("url"));

        activity.findViewById(R.id.rl_feedback_phone).performClick();
        // The clipboard and the latest toast are read straight after the click, so the copy and
        // the toast must both happen during it.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
