/*
 * Shows a prompt built from a TaskRetainBean. onCreate sets the layout and blocks outside taps;
 * setData fills the title and the reward list and wires both buttons to the listener. setData
 * needs views that exist only after onCreate has run.
 */
package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.TaskRetainBean;
import com.meldevio.app.modules.goods.adapter.TaskRetainRecyclerAdapter;

/**
 * "Stay for your task" dialog on leaving a task page: the notice and the rewards still to earn,
 * with a leave button (cancel) and a stay button (confirm). Call setData after show().
 */
public class TaskRetainDialog extends Dialog {

    public TaskRetainDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_retain);
        // Outside taps don't close the dialog, so the user has to pick a button; the back key
        // still cancels it without calling the listener.
        setCanceledOnTouchOutside(false);
    }

    /**
     * bean, bean.data and listener must not be null; each call gives the reward items a fresh
     * adapter.
     */
    public void setData(TaskRetainBean bean, OnChooseListener listener) {
        ((TextView) findViewById(R.id.tv_task_retain_title)).setText(bean.data.noticeTopText);
        RecyclerView recyclerView = findViewById(R.id.rv_task_retain);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TaskRetainRecyclerAdapter adapter = new TaskRetainRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(bean.data.rewardItems);
        TextView leave = findViewById(R.id.tv_task_retain_leave);
        leave.setText(R.string.widget_task_retain_leave);
        leave.setOnClickListener(v -> {
            // Both buttons dismiss first and then call the listener, so the listener runs with the
            // dialog already closed.
            dismiss();
            listener.cancel();
        });
        TextView stay = findViewById(R.id.tv_task_retain_stay);
        stay.setText(R.string.widget_task_retain_stay);
        stay.setOnClickListener(v -> {
            dismiss();
            listener.confirm();
        });
    }

    public interface OnChooseListener {
        void cancel();

        void confirm();
    }
}
