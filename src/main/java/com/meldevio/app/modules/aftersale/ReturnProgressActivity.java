/*
 * Shows an after-sale progress timeline: onCreate reads a list of steps and a state string from
 * the launching intent, and initViews inflates one row per step into llCon, adding one TextView
 * per string of the step. The first row is styled apart, with its top connector hidden, a larger
 * icon chosen by whether state is "1", and text coloured by the same test. The back button
 * finishes the activity.
 */
package com.meldevio.app.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;

import java.util.List;

public class ReturnProgressActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_con)
    LinearLayout llCon;

    /**
     * Each inner list is one step, shown top to bottom; within a step the first string is drawn
     * larger than the rest.
     */
    List<List<String>> list;

    String state;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_progress);
        ButterKnife.bind(this);
        // Unchecked cast of a serializable extra; if the extra is absent the list stays null and
        // initViews adds no rows.
        list = (List<List<String>>) getIntent().getSerializableExtra("list");
        state = getIntent().getStringExtra("state");
        initViews();
    }

    @OnClick({R.id.rl_back})
    void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void initViews() {
        if (list != null) {
            for(int i = 0;i<list.size();i++){
                List<String> ss = list.get(i);
                View view = View.inflate(mContext,R.layout.item_aftersale,null);
                View v_top = view.findViewById(R.id.v_top);
                view.findViewById(R.id.v_bottom);
                ImageView iv_tag  = view.findViewById(R.id.iv_tag);
                LinearLayout ll_items  = view.findViewById(R.id.ll_items);
                // Row 0 heads the timeline: its top connector is hidden so the line starts at its
                // icon, and that icon is enlarged to 26dp.
                if(i==0){
                    v_top.setVisibility(View.INVISIBLE);
                    if ("1".equals(state)) {
                        iv_tag.setImageResource(R.mipmap.img1_shouhou);
                    }else {
                        iv_tag.setImageResource(R.mipmap.img2_shouhou);
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_tag.getLayoutParams();
                    params.width = ScreenUtils.dp2px(26);
                    params.height = ScreenUtils.dp2px(26);
                    iv_tag.setLayoutParams(params);
                }
                for(int j=0;j<ss.size();j++){
                    TextView textView = new TextView(mContext);
                    textView.setText(ss.get(j));
                    // Size depends on the string's place within the step, 14sp for the first and
                    // 12sp for the rest; the colour set here is replaced by the row test that
                    // follows.
                    if(j==0){
                        textView.setTextColor(0xFF222222);
                        textView.setTextSize(14);
                    }else {
                        textView.setTextColor(0xFF666666);
                        textView.setTextSize(12);
                    }
                    // Colour is decided by the row: every string in row 0 gets a colour picked by
                    // state, and every other row is grey.
                    if(i==0){
                        if ("1".equals(state)) {
                            textView.setTextColor(0xD9000000);
                        }else {
                            textView.setTextColor(0xFFCC363C);
                        }
                    }else {
                        textView.setTextColor(0xFF666666);
                    }
                    ll_items.addView(textView);
                    // Layout params are read only after addView, because a new TextView has none
                    // until LinearLayout assigns its defaults; reading them earlier would give
                    // null.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    params.topMargin = ScreenUtils.dp2px(4);
                    textView.setLayoutParams(params);
                }
                llCon.addView(view);
            }
        }
    }
}
