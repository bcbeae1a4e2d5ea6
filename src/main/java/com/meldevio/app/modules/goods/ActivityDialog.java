/*
 * Bottom dialog that shows a title over a list driven by a caller-supplied BaseAdapter. The
 * constructor only stores the title and adapter. Views are looked up and bound in onCreate, and
 * the window is sized and placed in onStart each time the dialog starts.
 */
package com.meldevio.app.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

public class ActivityDialog extends Dialog {
    private Context mContext;
    private TextView  tvTitle;
    private ImageView ivCancle;
    private ListView listView;
    private String title;
    private BaseAdapter adapter;

    public ActivityDialog(@NonNull Context context,String title,BaseAdapter adapter) {
        super(context, R.style.MyDialog);
        mContext=context;
        this.title=title;
        this.adapter=adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_acticity);
        setCanceledOnTouchOutside(true);
        tvTitle=findViewById(R.id.tv_title);
        ivCancle=findViewById(R.id.iv_cancel);
        listView=findViewById(R.id.listView);
        // Both the cancel icon and a touch outside the dialog dismiss it.
        ivCancle.setOnClickListener(view -> dismiss());
        tvTitle.setText(title);
        listView.setAdapter(adapter);
    }
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Height is 58 percent of the screen, truncated to int: a 2000 px tall screen gives 1160
        // px. Width spans the full screen.
        layoutParams.height=(int) (ScreenUtils.getScreenHeight()*0.58);
        layoutParams.width = ScreenUtils.getScreenWidth() ;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The attributes are written back last, after gravity and background, so the changed
        // height and width take effect.
        window.setAttributes(layoutParams);
    }
}
