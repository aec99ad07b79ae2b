/*
 * Shows one web page under a title bar, with the title and page address taken from the starting
 * intent, and closes when the back image is tapped. The three views are looked up once in onCreate
 * and kept in fields.
 */
package com.torberio;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class ProtocolActivity extends AppCompatActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private WebView wv_protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_act);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        wv_protocol = findViewById(R.id.wv_protocol);

        // Shows the page named by the "title" and "url" extras.
        tv_title.setText(getIntent().getStringExtra("title"));
        wv_protocol.loadUrl(getIntent().getStringExtra("url"));
        // Tapping back only finishes the activity. It never steps back through pages the WebView
        // has visited.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
