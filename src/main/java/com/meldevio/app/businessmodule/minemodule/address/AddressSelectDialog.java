/*
 * Bottom dialog that lets the user pick an area one level at a time with an AddressSelector that
 * has three tabs. Each tab has its own cached list. The caller supplies lists through setCities,
 * which files each list under a tab according to the grade of its first entry and shows it. Item
 * clicks go to OnSelectListener: onSelect on the first two tabs asks the caller for the next list,
 * and onSelected on the third reports the final choice. Switching tabs shows the cached list
 * again. setCities uses the selector that onCreate looks up, so the dialog must be created before
 * it is called.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.address.AddressSelector;
import com.meldevio.app.R;

import java.util.ArrayList;

public class AddressSelectDialog extends Dialog {
    /**
     * A value of "1" picks the first colour set in onCreate; any other value, including the
     * default "0" and null, picks the second.
     */
    private String                      isPurchase = "0";
    public  OnSelectListener            onSelectListener;
    AddressSelector                     addressSelector;
    private ArrayList<City>             cities1;
    private ArrayList<City>             cities2;
    /**
     * Each cache stays null until setCities receives a list of the matching grade.
     */
    private ArrayList<City>             cities3;

    public AddressSelectDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public AddressSelectDialog(@NonNull Context context, String isPurchase) {
        super(context, R.style.MyDialog);
        this.isPurchase = isPurchase;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_choose_address);
        this.addressSelector = findViewById(R.id.address);
        // The literal comes first, so a null isPurchase falls to the else branch instead of
        // throwing.
        if("1".equals(this.isPurchase)){
            this.addressSelector.setLineColor(Color.parseColor("#FF5000"));
            this.addressSelector.setTextSelectedColor(Color.parseColor("#FF5000"));
            this.addressSelector.setListTextSelectedColor(Color.parseColor("#FF5000"));
        }else{
            this.addressSelector.setLineColor(Color.parseColor("#333333"));
            this.addressSelector.setTextSelectedColor(Color.parseColor("#333333"));
            this.addressSelector.setListTextSelectedColor(Color.parseColor("#333333"));
        }
        this.addressSelector.setGrayLineColor(Color.parseColor("#ffffff"));
        this.addressSelector.setTextEmptyColor(Color.parseColor("#141922"));
        this.addressSelector.setListTextNormalColor(Color.parseColor("#141922"));

        // pos 0 and pos 1 report through onSelect with grade "4" and "5". These are the grades
        // under which setCities files cities2 and cities3, so the list the caller returns lands in
        // the next tab's cache. pos 2 reports the final choice through onSelected. Other values do
        // nothing, and a null listener drops the click.
        this.addressSelector.setOnItemClickListener((addressSelector1, citySelectItem, pos) -> {
            switch (pos) {
                case 0:
                    if (this.onSelectListener != null) {
                        this.onSelectListener.onSelect("4", citySelectItem.getCityId(), citySelectItem.getName());
                        return;
                    }
                    return;

                case 1:
                    if (this.onSelectListener != null) {
                        this.onSelectListener.onSelect("5", citySelectItem.getCityId(), citySelectItem.getName());
                        return;
                    }
                    return;

                case 2:
                    if (this.onSelectListener != null) {
                        this.onSelectListener.onSelected(citySelectItem.getCityId(), citySelectItem.getName());
                    }
                    break;
            }
        });

        this.addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {

            @Override
            public void onTabSelected(AddressSelector addressSelector, AddressSelector.Tab tab) {
                // The tab index picks the cached list. A cache that is still null is passed to the
                // selector as it is.
                switch (tab.getIndex()) {
                    case 0:
                        addressSelector.setCities(AddressSelectDialog.this.cities1);
                        return;
                    case 1:
                        addressSelector.setCities(AddressSelectDialog.this.cities2);
                        return;
                    case 2:
                        addressSelector.setCities(AddressSelectDialog.this.cities3);
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onTabReselected(AddressSelector addressSelector, AddressSelector.Tab tab) {

            }
        });
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> dismiss());
    }

    public void setCities(ArrayList<City> arrayList) {
        // Checks the three grades in turn against the first entry only. For example, a list whose
        // first City has grade "4" replaces cities2 and nothing else. A null or empty list, or one
        // with another grade, updates no cache, but the last line still shows it.
        if (!(arrayList == null || arrayList.size() <= 0 || !"3".equals(arrayList.get(0).getGrade()))) {
            this.cities1 = arrayList;
        }
        if (!(arrayList == null || arrayList.size() <= 0 || !"4".equals(arrayList.get(0).getGrade()))) {
            this.cities2 = arrayList;
        }
        if (!(arrayList == null || arrayList.size() <= 0 || !"5".equals(arrayList.get(0).getGrade()))) {
            this.cities3 = arrayList;
        }
        this.addressSelector.setCities(arrayList);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    protected void onStart() {
        super.onStart();
        // Applied on every start: the window fills the screen width, takes 60% of the screen
        // height, and sits at the bottom. For example, a 2000 px tall screen gives a 1200 px
        // dialog, since the cast truncates.
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = (int) (ScreenUtils.getScreenHeight() * 0.6f);
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
    }



    /**
     * The caller implements this to load the next level through onSelect and to receive the final
     * pick through onSelected.
     */
    public interface OnSelectListener {
        void onSelect( String grade, String cityId, String name);
        void onSelected(String cityId, String name);
    }
}
