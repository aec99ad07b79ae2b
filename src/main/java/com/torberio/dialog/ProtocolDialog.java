/*
 * Shows the consent dialog. initView turns two fixed character ranges of the protocol_dialog
 * string into tinted, un-underlined links that open ProtocolActivity on the two agreement pages,
 * then wires the agree and disagree buttons. Either button writes the ISAGREEMENT flag through
 * SPUtils and dismisses the dialog. AboutActivity reads that flag to decide whether to show this
 * dialog again.
 */
package com.torberio.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.torberio.ProtocolActivity;
import com.torberio.R;
import com.torberio.util.SPUtils;

public class ProtocolDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_protocol_context;
    private TextView tv_agreement;
    private TextView tv_disagree;


    public ProtocolDialog(Context context, Activity activity) {
        super(context, R.style.open_dialog, activity);
    }


    @Override
    protected void initView() {
        tv_protocol_context = (TextView) getViewById(R.id.tv_protocol_context);
        tv_agreement = (TextView) getViewById(R.id.tv_agreement);
        tv_disagree = (TextView) getViewById(R.id.tv_disagree);
        // The spans below use fixed character offsets, so this string must have at least 69
        // characters. Changing its wording means updating 48/60 and 61/69 so the links stay on the
        // intended words.
        String str = getContext().getResources().getString(R.string.protocol_dialog);
        SpannableString ss = new SpannableString(str);
        // The colored ranges are the clickable ranges (48–59, 61–68), so exactly the tappable
        // text is tinted.
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.state)), 48, 60, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.state)), 61, 69, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Starts ProtocolActivity from the dialog's context, passing the page through the "title"
        // and "url" extras.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("title", "视频彩铃隐私政策");
                intent.putExtra("url", "https://m.host.example/app/vrbt.quickapp.PrivacyPolicy.html");
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Without the underline, the ForegroundColorSpan tint on the same range is the
                // only visual sign of the link.
                ds.setUnderlineText(false);
            }
        }, 48, 60,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("title", "会员用户协议");
                intent.putExtra("url", "https://m.host.example/app/vrbt.VIPServiceProtocal.html");
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 61, 69,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //setMovementMethod()方法必须调用，否则点击事件无效
        tv_protocol_context.setMovementMethod(LinkMovementMethod.getInstance());
        tv_protocol_context.setText(ss);
        tv_agreement.setOnClickListener(this);
        tv_disagree.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                // Once true is stored, AboutActivity stops showing this dialog on later starts.
                SPUtils.putBooleanValue(SPUtils.ISAGREEMENT, true);
                dismiss();
                break;
            case R.id.tv_disagree:
                // Declining stores false, which AboutActivity's check treats the same as no
                // answer, so the dialog appears again the next time the about screen is created.
                SPUtils.putBooleanValue(SPUtils.ISAGREEMENT, false);
                dismiss();
                break;
        }

    }
}
