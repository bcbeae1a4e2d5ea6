/*
 * Holds a set of string fields read through getters plus a list of ShRecommendProductBean entries.
 * The nested type implements Android's Parcelable, so its instances can be written to a Parcel,
 * for example to travel in an Intent or Bundle.
 */
package com.dralabex.baselibrary.bean.firstpager;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {
    private String sh_sign_day_num;
    private String sh_bupiao;
    private String sh_integral;
    private String sh_coupon;
    private List<ShRecommendProductBean> sh_recommend_product;

    public String getSh_bupiao() { return sh_bupiao; }
    public String getSh_coupon() { return sh_coupon; }
    public String getSh_integral() { return sh_integral; }
    public List<ShRecommendProductBean> getSh_recommend_product() { return sh_recommend_product; }
    public String getSh_sign_day_num() { return sh_sign_day_num; }

    public static class ShRecommendProductBean implements Parcelable {
        public ShRecommendProductBean() {
        }

        /**
         * Called by CREATOR.createFromParcel; whatever this constructor reads must match, field
         * for field and in the same order, what writeToParcel writes.
         */
        protected ShRecommendProductBean(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Returning 0 means the parcel carries no special objects such as file descriptors.
         */
        @Override
        public int describeContents() { return 0; }

        /**
         * The platform looks up this public static CREATOR field by name to rebuild instances, so
         * it must keep that name and stay static.
         */
        public static final Creator<ShRecommendProductBean> CREATOR = new Creator<ShRecommendProductBean>() {
            @Override
            public ShRecommendProductBean createFromParcel(Parcel in) { return new ShRecommendProductBean(in); }

            // Gives a typed array of the requested size with every slot null.
            @Override
            public ShRecommendProductBean[] newArray(int size) { return new ShRecommendProductBean[size]; }
        };
    }
}
