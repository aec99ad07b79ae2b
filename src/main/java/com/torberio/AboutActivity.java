/*
 * Shows the about screen: it fills in the installed version name and closes when the back icon is
 * tapped. Each of the two agreement rows opens ProtocolActivity, and the feedback row copies a
 * number to the clipboard and shows a toast. Each time the screen is created it reads the stored
 * ISAGREEMENT flag through SPUtils and shows ProtocolDialog when that flag is not true.
 */
package com.torberio;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberio.dialog.ProtocolDialog;
import com.torberio.util.SPUtils;

public class AboutActivity extends AppCompatActivity {

    private TextView tv_version;
    private ImageView iv_back;
    private RelativeLayout rl_service_protocol;
    private RelativeLayout rl_feedback_phone;
    private RelativeLayout rl_vip_protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_act);
        tv_version = findViewById(R.id.tv_version);
        iv_back = findViewById(R.id.iv_back);
        rl_service_protocol = findViewById(R.id.rl_service_protocol);
        rl_feedback_phone = findViewById(R.id.rl_feedback_phone);
        rl_vip_protocol = findViewById(R.id.rl_vip_protocol);

        // The label is filled from getAppVersionName, so a failed package lookup leaves it blank
        // instead of crashing the screen.
        tv_version.setText(getAppVersionName());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_service_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both agreement rows launch the same ProtocolActivity and differ only in the
                // "title" and "url" extras they pass.
                Intent intent = new Intent(AboutActivity.this,ProtocolActivity.class);
                intent.putExtra("title","视频彩铃大全隐私政策");
                intent.putExtra("url","https://m.host.example/app/vrbt.quickapp.PrivacyPolicy.html");
                startActivity(intent);
            }
        });
        rl_vip_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this,ProtocolActivity.class);
                intent.putExtra("title","会员用户协议");
                intent.putExtra("url","https://m.host.example/app/vrbt.VIPServiceProtocal.html");
                startActivity(intent);
            }
        });

        rl_feedback_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyPhoneNumber();
            }
        });

        // Until the user has agreed, the consent dialog is shown at every start.
        if (!SPUtils.getBooleanValue(SPUtils.ISAGREEMENT)) {
            // The activity is passed twice, once as the dialog's context and once as its owning
            // activity for BaseDialog.
            new ProtocolDialog(this, this).show();
        }
    }

    /**
     * Looks up this app's own package info with no flags. NameNotFoundException is logged and
     * turned into an empty string, so the caller gets text in both cases.
     */
    public String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void copyPhoneNumber() {
        // The clipboard write uses the application context, and the confirming short toast is tied
        // to this activity.
        SPUtils.copyToClipboard(getApplication(), "4000000000");
        Toast.makeText(AboutActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
