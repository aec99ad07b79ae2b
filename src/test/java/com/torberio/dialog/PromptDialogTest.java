/*
 * Exercises PromptDialog's builder over a started about screen in three cases. The first covers
 * given texts and a left listener. The second covers default texts when none are given, plus
 * gravity and strikethrough spans on long content. The third covers a one-button dialog that
 * ignores back and stays open after its button. Clicked views gather in one list, so each case can
 * check which button reached its listener.
 */
package com.torberio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torberio.AboutActivity;
import com.torberio.R;
import com.torberio.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromptDialogTest {

    private Activity activity;
    /**
     * Filled through the clicked::add listeners; clicked.get(0) is the view the first listener
     * call received.
     */
    private final List<View> clicked = new ArrayList<>();

    @Before
    public void startScreen() {
        SPUtils.putBooleanValue(SPUtils.ISAGREEMENT, true);
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private static String text(PromptDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGivenTextsAndButtonsDismissThenCallListeners() {
        // The builder takes a context and an owner activity; the assertSame below checks that the
        // second ends up as the dialog's owner.
        PromptDialog dialog = new PromptDialog.Builder(activity, activity)
                .setTitle("删除").setContent("确定删除吗？").setLeftText("否").setRightText("是")
                .setLeftButtonClickListener(clicked::add).build();
        dialog.show();

        assertEquals("删除", text(dialog, R.id.tv_prompt_dialog_title));
        assertEquals("确定删除吗？", text(dialog, R.id.tv_prompt_dialog_content));
        // Short content is centred, while the 80-character content in the next case keeps
        // top-start gravity.
        assertEquals(Gravity.CENTER, ((TextView) dialog.findViewById(R.id.tv_prompt_dialog_content)).getGravity());
        assertEquals("否", text(dialog, R.id.btn_left));
        assertEquals("是", text(dialog, R.id.btn_right));
        assertSame(activity, dialog.getOwnerActivity());
        dialog.findViewById(R.id.btn_left).performClick();
        // The left click both dismisses the dialog and passes the clicked button view itself to
        // the listener.
        assertFalse(dialog.isShowing());
        assertEquals(R.id.btn_left, clicked.get(0).getId());
    }

    @Test
    public void emptyTextsFallBackAndLongContentKeepsLayoutGravity() {
        PromptDialog.Builder builder = new PromptDialog.Builder(activity, activity);
        // Eight repeats of a ten-character phrase give 80 characters of content.
        builder.setSpanContent("这是一段很长的内容，".repeat(8));
        // The empty title falls back to the default title, and the unset button texts fall back to
        // the default button labels.
        PromptDialog dialog = builder.setTitle("").build();
        dialog.show();

        assertEquals("提示", text(dialog, R.id.tv_prompt_dialog_title));
        assertEquals("取消", text(dialog, R.id.btn_left));
        assertEquals("确定", text(dialog, R.id.btn_right));
        TextView content = dialog.findViewById(R.id.tv_prompt_dialog_content);
        assertEquals(Gravity.START | Gravity.TOP, content.getGravity());
        Spanned spanned = (Spanned) content.getText();
        StrikethroughSpan[] strikes = spanned.getSpans(0, spanned.length(), StrikethroughSpan.class);
        // Two four-character strikethrough ranges are expected: 52 to 56 in the sixth repeat (50
        // to 59) and 74 to 78 in the eighth (70 to 79).
        assertEquals(52, spanned.getSpanStart(strikes[0]));
        assertEquals(56, spanned.getSpanEnd(strikes[0]));
        assertEquals(74, spanned.getSpanStart(strikes[1]));
        assertEquals(78, spanned.getSpanEnd(strikes[1]));
    }

    @Test
    public void oneButtonModeNotCancelableAndButtonThatStaysOpen() {
        PromptDialog dialog = new PromptDialog.Builder(activity, activity)
                .setOnlyShowRightButton(true).setCancleble(false).setClickRightDismiss(false)
                .setRightButtonClickListener(clicked::add).build();
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.btn_left).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.empty_view).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_right).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(R.id.btn_right, clicked.get(0).getId());
    }
}
