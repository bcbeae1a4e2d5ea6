/*
 * Stand-in for the Sobot SDK's chat screen (com.sobot:sobotsdk, not served): the title bar and the message
 * list, which stays empty as no agent of the idle service writes.
 */
package com.sobot.chat.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sobot.chat.api.model.Information;

public class SobotChatActivity extends Activity {
    public static final String EXTRA_INFO = "sobot_information";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Information info = (Information) getIntent().getSerializableExtra(EXTRA_INFO);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        if (info != null && info.getTitleImgId() != 0) {
            title.setBackgroundResource(info.getTitleImgId());
        } else {
            title.setBackgroundColor(Color.DKGRAY);
        }
        root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(new ListView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
