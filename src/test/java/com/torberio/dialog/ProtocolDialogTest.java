/*
 * Covers the consent dialog the about screen shows on start while no agreement is stored. Its two
 * policy phrases must be clickable, tinted with the state colour, and able to open
 * ProtocolActivity. Agree or disagree is saved, and the saved answer decides whether later starts
 * show the dialog again.
 */
package com.torberio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.torberio.AboutActivity;
import com.torberio.ProtocolActivity;
import com.torberio.R;
import com.torberio.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtocolDialogTest {

    @Test
    public void linksAreTintedAndOpenTheirPages() {
        // No agreement is stored here, so starting the about screen leaves the consent dialog as
        // the latest shown dialog.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_protocol_context);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        ForegroundColorSpan[] tints = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        String[] words = {"《个人信息隐私保护政策》", "《会员用户协议》"};
        // The first link's title is not the same string the about screen's privacy row sends; each
        // is asserted as it stands.
        String[] titles = {"视频彩铃隐私政策", "会员用户协议"};
        String[] urls = {"https://m.host.example/app/vrbt.quickapp.PrivacyPolicy.html", "https://m.host.example/app/vrbt.VIPServiceProtocal.html"};
        assertEquals(2, links.length);
        assertEquals(2, tints.length);
        // Pairs links, tints, words, titles and urls by index, relying on getSpans to return both
        // span types in text order.
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            assertEquals(spanned.getSpanStart(links[i]), spanned.getSpanStart(tints[i]));
            assertEquals(spanned.getSpanEnd(links[i]), spanned.getSpanEnd(tints[i]));
            assertEquals(activity.getResources().getColor(R.color.state), tints[i].getForegroundColor());
            // Each direct onClick must start exactly one activity, read off before the next link
            // is clicked.
            links[i].onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            assertEquals(urls[i], intent.getStringExtra("url"));
        }
    }

    @Test
    public void answerIsStoredAndDecidesTheNextStart() {
        Robolectric.buildActivity(AboutActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Disagree dismisses the dialog and leaves the agreement reading false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SPUtils.getBooleanValue(SPUtils.ISAGREEMENT));

        Robolectric.buildActivity(AboutActivity.class).setup();
        // The shown-dialog list grows across starts within one test, so two means the dialog came
        // back after the refusal.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SPUtils.getBooleanValue(SPUtils.ISAGREEMENT));

        Robolectric.buildActivity(AboutActivity.class).setup();
        // The count is still two after the third start, because no consent dialog appears once
        // agreement is stored.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
