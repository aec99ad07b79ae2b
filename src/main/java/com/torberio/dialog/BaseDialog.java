package com.torberio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Dialog whose content view comes from getLayoutId(). initView() runs in onCreate, after the
 * subclass's constructor has set its fields.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        setOwnerActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    public View getViewById(int id) {
        return findViewById(id);
    }
}
