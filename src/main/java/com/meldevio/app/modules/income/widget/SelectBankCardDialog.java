/*
 * Shows a bottom-aligned, full-width dialog that lists bank cards in a RecyclerView and reports
 * which entry the user taps. onCreate builds the adapter from the card list and the selected card
 * id. When fewer than 10 cards exist it appends an empty bean as a trailing entry, and a tap on it
 * calls addBankClickListener instead of bankCardClickListener. onStart sets the window's gravity,
 * width, animation and transparent background. The listener from setOnButtonClickListener must be
 * set before items are tapped.
 */
package com.meldevio.app.modules.income.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.adapter.SelectBankCardAdapter;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;

import java.util.List;

public class SelectBankCardDialog extends Dialog {



    private int type;
    private final Activity mContext;
    private String bankCardCertId;

    List<DealerBankCardBean> list;
    /**
     * Refers to the same list object as list, so the placeholder bean added in onCreate is also
     * appended to the list passed to the constructor.
     */
    List<DealerBankCardBean> newList;



    public SelectBankCardDialog(@NonNull Activity context, List<DealerBankCardBean> list, String bankCardCertId) {
        super(context, R.style.MyDialog);
        this.list = list;
        this.newList = list;
        this.bankCardCertId = bankCardCertId;
        mContext = context;
    }

  /**
   * Only changes the stored id; it reaches the adapter only when onCreate constructs it.
   */
  public void updateBankCardCertId(String bankCardCertId){
      this.bankCardCertId = bankCardCertId;
  }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_bank_card);
        setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = findViewById(R.id.select_bank_card_recycler_view);

        SelectBankCardAdapter selectBankCardAdapter = new SelectBankCardAdapter(mContext,list,bankCardCertId);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(selectBankCardAdapter);
      // fewer than 10 cards: an extra trailing entry acts as the "add card" item
      if (list.size()<10) {
        // type records which layout was chosen, so the click handler knows whether the last row is
        // the placeholder.
        type = 1;
        newList.add(new DealerBankCardBean());
        selectBankCardAdapter.setType(1);
      }else {
        type = 2;
        selectBankCardAdapter.setType(2);
      }

        selectBankCardAdapter.setNewData(newList);

        selectBankCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // With type 1 the last position is the placeholder: for 3 cards newList has 4 entries,
            // and a tap at position 3 asks to add a card, while positions 0 to 2 report that
            // card's bankShort, card and bankcardCertId.
            if (type==1){
                if ((newList.size()-1 )==position){
                    onBankCardClickListener.addBankClickListener();
                }else {
                  onBankCardClickListener.bankCardClickListener(newList.get(position).bankShort,newList.get(position).card,newList.get(position).bankcardCertId);
                }
            }else {
                onBankCardClickListener.bankCardClickListener(newList.get(position).bankShort,newList.get(position).card,newList.get(position).bankcardCertId);
            }


        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowService = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        windowService.getDefaultDisplay().getMetrics(dm);
        // Screen width combined with wrapped height and bottom gravity makes the dialog span the
        // bottom edge.
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setOnButtonClickListener(OnBankCardClickListener onBankCardClickListener){

        this.onBankCardClickListener = onBankCardClickListener;
    }
    private OnBankCardClickListener onBankCardClickListener;

    public interface OnBankCardClickListener{
        void bankCardClickListener(String bankShort,String card,String bankcardCertId);
        void addBankClickListener();
    }
}
