package com.torberio.util;

import android.content.Context;

import com.torberio.ApplicationContext;

public class UIUtils {

    /**
     * The app's context, set when ApplicationContext is created.
     */
    public static Context getContext() {
        return ApplicationContext.getApplication();
    }
}
