/*
 * Wraps one private SharedPreferences file named by SP_NAME, fetched afresh through
 * UIUtils.getContext() on every call, with typed put, get and remove helpers keyed by the public
 * string constants, plus a clipboard helper. Writes use apply(), so the in-memory copy changes at
 * once and disk is written asynchronously, and a read right after a write sees the new value. Only
 * the two String methods are synchronized; the others rely on SharedPreferences' own locking.
 */
package com.torberio.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    /**
     * Every method reads and writes this one file, so all keys below share one namespace, and
     * changing this name would leave earlier stored values unread.
     */
    private static final String SP_NAME = "configuration";
    public static final String FIRST_SHOW = "first_show";
    public static final String PHONE_NUM = "bca";
    public static final String CAN_UPDATE = "can_update";
    public static final String IMEI = "imei";
    public static final String VCODE = "vcode";
    public static final String IMSI = "imsi";
    public static final String VIDEO_RING_URL = "video_ring_url";
    public static final String UID = "uid";
    public static final String WIFI_REMARK = "wifi_remark";
    public static final String ONLY_USE_WIFI_NETWORK = "wifi_network";
    public static final String CONTACTS_INFO = "contacts_info";
    public static final String ISOPENLOCKVIEW="is_open_lock_view";
    public static final String ISAGREEMENT="agreement";
    public static final String UserId="userId";

    public static synchronized void putStringValue(String key, String value){
        SharedPreferences.Editor edit = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static synchronized String getStringValue(String key){
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns null when the key is absent, so callers must check for null.
        return preferences.getString(key, null);
    }

    public static void putBooleanValue(String key, boolean value){
        SharedPreferences.Editor edit = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean getBooleanValue(String key){
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A key that was never stored reads as false.
        return preferences.getBoolean(key, false);
    }

    public static void putIntegerValue(String key, int value){
        SharedPreferences.Editor edit = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void removeValue(String key){
        SharedPreferences.Editor edit = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(key);
        edit.apply();
    }

    public static int getIntegerValue(String key){
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key reads as -1, unlike getIntValue, which gives 1; a stored int comes back
        // the same through both, and a key holding a non-int value makes getInt throw
        // ClassCastException.
        return preferences.getInt(key, -1);
    }

    /**
     * 读取整数值，缺省为 1
     */
    public static int getIntValue(String key){
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, 1);
    }


    /**
     * Does not use its argument; it sets PHONE_NUM to an empty string rather than removing it, so
     * getStringValue(PHONE_NUM) then returns "" instead of null, and the result is always false.
     */
    public static Boolean RemovePhone(String bca){
        SharedPreferences.Editor edit = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(PHONE_NUM,"");
        edit.apply();
        return false;
    }


    /**
     * 复制文本到剪切板
     * @param context
     * @param message
     */
    public static void copyToClipboard(Context context, String message) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; setting the clip replaces whatever the primary clip
        // held before.
        ClipData data = ClipData.newPlainText("text", message);
        manager.setPrimaryClip(data);
    }

}
