/*
 * Builds a two-button prompt dialog through the nested Builder, which collects the title, content,
 * button labels, listeners and dismiss flags and passes them to the private constructor in
 * build(). initView binds the layout's views and falls back to string resources when the title or
 * a button label is empty. It centers short content and hides the left button and its spacer when
 * only the right button is wanted. Taps arrive in onClick, which can cancel the dialog before
 * calling the matching listener, and either listener may be null.
 */
package com.torberio.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torberio.R;

public class PromptDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private CharSequence content;
    /**
     * 左边按钮文字
     */
    private String leftText;
    /**
     * 右边按钮文字
     */
    private String rightText;
    /**
     * 左边按钮点击事件监听
     */
    private LeftButtonClickListener leftButtonClickListener;
    /**
     * 右边按钮点击事件监听
     */
    private RightButtonClickListener rightButtonClickListener;
    /**
     * 标题TextView
     */
    private TextView tv_prompt_dialog_title;
    /**
     * 内容TextView
     */
    private TextView tv_prompt_dialog_content;
    /**
     * 左边按钮
     */
    private TextView btn_left;
    /**
     * 右边按钮
     */
    private TextView btn_right;
    /**
     * 空的占位View
     */
    private View empty_view;
    /**
     * 点击左边按钮是否消失对话框
     */
    private boolean isClickLeftDismiss;
    /**
     * 点击右边按钮是否消失对话框
     */
    private boolean isClickRightDismiss;
    /**
     * 对话框是否可以被取消
     */
    private boolean cancelable;
    /**
     * 只是显示右边的按钮点击事件
     * 既另外一个按钮和空的占位符都隐藏了
     */
    private boolean isOnlyShowRightButton;
    /**
     * 是否修改背景
     */
    private boolean isChangeBackground;
    private Activity activity;


    /**
     * @param context                 上下文
     * @param title                   标题
     * @param content                 内容
     * @param leftText                左边的按钮文字
     * @param rightText               右边的按钮文字
     * @param leftButtonClickListener 左边的按钮点击事件监听
     * @param isClickLeftDismiss      点击左边按钮是否消失对话框
     */
    private PromptDialog(Context context, String title, CharSequence content, String leftText, String rightText,
                         LeftButtonClickListener leftButtonClickListener, RightButtonClickListener rightButtonClickListener,
                         boolean isClickLeftDismiss, boolean isClickRightDismiss, boolean cancelable, boolean isOnlyShowRightButton,Activity activity) {
        // Every instance uses the prompt_dialog style; the activity is handed only to BaseDialog.
        super(context, R.style.prompt_dialog,activity);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftButtonClickListener = leftButtonClickListener;
        this.rightButtonClickListener = rightButtonClickListener;
        this.isClickLeftDismiss = isClickLeftDismiss;
        this.isClickRightDismiss = isClickRightDismiss;
        this.cancelable = cancelable;
        this.isOnlyShowRightButton = isOnlyShowRightButton;
    }


    @Override
    protected void initView() {
        // These ids must belong to prompt_dialog_view, the layout returned by getLayoutId, because
        // every view found here is used right away below.
        tv_prompt_dialog_title = (TextView) getViewById(R.id.tv_prompt_dialog_title);
        tv_prompt_dialog_content = (TextView) getViewById(R.id.tv_prompt_dialog_content);
        btn_left = (TextView) getViewById(R.id.btn_left);
        btn_right = (TextView) getViewById(R.id.btn_right);
        empty_view = getViewById(R.id.empty_view);


        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank title falls back to
        // R.string.dialog_title. The two button labels below follow the same rule with their own
        // default strings.
        if (TextUtils.isEmpty(title)) {
            tv_prompt_dialog_title.setText(R.string.dialog_title);
        } else {
            tv_prompt_dialog_title.setText(title);
        }
        if (TextUtils.isEmpty(leftText)) {
            btn_left.setText(R.string.dialog_btn_left);
        } else {
            btn_left.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            btn_right.setText(R.string.dialog_btn_right);
        } else {
            btn_right.setText(rightText);
        }
        // Content shorter than 15 characters is centered; a 10-character message, for example, is
        // centered. At 15 or more characters, or when the content is empty, the layout's own
        // gravity is kept. Both branches set the same text.
        if (!TextUtils.isEmpty(content) && content.length() < 15) {
            tv_prompt_dialog_content.setText(content);
            tv_prompt_dialog_content.setGravity(Gravity.CENTER);
        } else {
            tv_prompt_dialog_content.setText(content);
        }
        // The spacer is hidden together with the left button, so the right button is left alone in
        // the row. With the flag false, both buttons and the spacer stay visible.
        btn_left.setVisibility(isOnlyShowRightButton ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isOnlyShowRightButton ? View.GONE : View.VISIBLE);
        // Applies the Builder's cancleble value; with false, neither the back key nor a touch
        // outside the dialog cancels it.
        setCancelable(cancelable);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so only the two buttons wired in initView act; any other id falls
        // to default and does nothing.
        switch (v.getId()) {
            case R.id.btn_left:
                // cancel() runs before the listener, so when the dismiss flag is on, the listener
                // fires after the dialog has already been asked to close. When the flag is off,
                // the dialog stays open unless the listener closes it.
                if (isClickLeftDismiss) {
                    cancel();
                }
                if (leftButtonClickListener != null) {
                    leftButtonClickListener.onLeftButtonClicked(v);
                }
                break;
            case R.id.btn_right:
                if (isClickRightDismiss) {
                    cancel();
                }
                if (rightButtonClickListener != null) {
                    rightButtonClickListener.onRightButtonClicked(v);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prompt_dialog_view;
    }


    /**
     * Collects the settings with these defaults: both buttons dismiss the dialog, the dialog is
     * cancelable, and both buttons are shown. build() hands the settings to PromptDialog, and each
     * setter returns the Builder so calls can be chained.
     */
    public static class Builder {
        private Context context;
        private String title;
        private CharSequence content;
        private String leftText;
        private String rightText;
        private LeftButtonClickListener leftButtonClickListener;
        private RightButtonClickListener rightButtonClickListener;
        private boolean isClickLeftDismiss = true;
        private boolean isClickRightDismiss = true;
        private boolean cancleble = true;
        private boolean isOnlyShowRightButton = false;
        private Boolean isChangeBackground;
        private Activity activity;

        /**
         * The context is what the int overloads use to resolve string resources.
         */
        public Builder(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        /**
         * Fills every option in one call without setting a context or activity.
         */
        private Builder(String title, CharSequence content, String leftText, String rightText,
                        LeftButtonClickListener leftButtonClickListener, RightButtonClickListener rightButtonClickListener,
                        boolean isClickLeftDismiss, boolean isClickRightDismiss, boolean cancleble, boolean isOnlyShowRightButton) {
            this.title = title;
            this.content = content;
            this.leftText = leftText;
            this.rightText = rightText;
            this.leftButtonClickListener = leftButtonClickListener;
            this.rightButtonClickListener = rightButtonClickListener;
            this.isClickLeftDismiss = isClickLeftDismiss;
            this.isClickRightDismiss = isClickRightDismiss;
            this.cancleble = cancleble;
            this.isOnlyShowRightButton = isOnlyShowRightButton;
        }

        public PromptDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the string at once through the Builder's context, so the resource must exist
         * when this is called. The other int overloads work the same way.
         */
        public PromptDialog.Builder setTitle(int res) {
            this.title = context.getResources().getString(res);
            return this;
        }

        public PromptDialog.Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public PromptDialog.Builder setContent(int res) {
            // getString returns plain text, so any styling in the resource is dropped, unlike
            // setContent(CharSequence), which keeps spans such as those from setSpanContent.
            this.content = context.getResources().getString(res);
            return this;
        }

        public PromptDialog.Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public PromptDialog.Builder setLeftText(int res) {
            this.leftText = context.getResources().getString(res);
            return this;
        }

        public PromptDialog.Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public PromptDialog.Builder setRightText(int res) {
            this.rightText = context.getResources().getString(res);
            return this;
        }

        public PromptDialog.Builder setLeftButtonClickListener(LeftButtonClickListener leftButtonClickListener) {
            this.leftButtonClickListener = leftButtonClickListener;
            return this;
        }

        public PromptDialog.Builder setRightButtonClickListener(RightButtonClickListener rightButtonClickListener) {
            this.rightButtonClickListener = rightButtonClickListener;
            return this;
        }

        public PromptDialog.Builder setClickLeftDismiss(boolean clickLeftDismiss) {
            this.isClickLeftDismiss = clickLeftDismiss;
            return this;
        }

        public PromptDialog.Builder setClickRightDismiss(boolean clickRightDismiss) {
            this.isClickRightDismiss = clickRightDismiss;
            return this;
        }

        public PromptDialog.Builder setCancleble(boolean cancleble) {
            this.cancleble = cancleble;
            return this;
        }

        /**
         * When true, initView hides the left button and its spacer, leaving only the right button.
         */
        public PromptDialog.Builder setOnlyShowRightButton(boolean onlyShowRightButton) {
            isOnlyShowRightButton = onlyShowRightButton;
            return this;
        }

        /**
         * 是否修改背景
         */
        public PromptDialog.Builder setChangeBackground(boolean changeBackground) {
            this.isChangeBackground = changeBackground;
            return this;
        }

        /**
         * Each call creates a new dialog from the current settings, so one Builder can produce
         * several dialogs; the caller still has to show the result.
         */
        public PromptDialog build() {
            return new PromptDialog(context, title, content, leftText, rightText,
                    leftButtonClickListener, rightButtonClickListener, isClickLeftDismiss, isClickRightDismiss, cancleble, isOnlyShowRightButton,activity);
        }

        /**
         * 可以设置textView样式内容
         */
        public void setSpanContent(String str) {
            // Strikes through characters 52–55 and 74–77, since end indexes are exclusive, so str
            // needs at least 78 characters or setSpan throws IndexOutOfBoundsException. The
            // spanned text replaces any earlier content, and unlike the other setters this one
            // returns nothing to chain.
            SpannableString msp = new SpannableString(str);
            msp.setSpan(new StrikethroughSpan(), 52, 56, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            msp.setSpan(new StrikethroughSpan(), 74, 78, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.content = msp;
        }


    }

    /**
     * Each button has its own single-method interface, and onClick passes the tapped view to it.
     */
    public interface LeftButtonClickListener {
        void onLeftButtonClicked(View v);
    }

    public interface RightButtonClickListener {
        void onRightButtonClicked(View v);
    }


}
