/*
 * Models a response listing products, with the list of ShProductsBean inside DataBean. Each entry
 * mixes getter-only server fields (sh_order_product_id, sh_name, sh_image) with four settable
 * fields that have no sh_ prefix: comment, checkLevel, files and images. Callers fill those four
 * after parsing. files holds local File objects and images holds UploadImgBean.DataBean entries,
 * so one product carries both lists.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.File;
import java.io.Serializable;
import java.util.List;

public class CommentProductBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ShProductsBean> sh_products;

        public List<ShProductsBean> getSh_products() { return sh_products; }

        public static class ShProductsBean implements Serializable {
            /**
             * The element type is written out in full; it is the nested DataBean of UploadImgBean,
             * not the DataBean of this file.
             */
            private List<com.dralabex.baselibrary.bean.personal.UploadImgBean.DataBean> images;
            private String comment;
            private String sh_order_product_id;
            private String sh_name;
            private String sh_image;
            /**
             * The level is kept as a String, so it is set and read as text.
             */
            private String checkLevel;
            /**
             * These are local File objects, not URLs; File implements Serializable, so the entries
             * do not block serializing the bean.
             */
            private List<java.io.File> files;

            public String getCheckLevel() { return checkLevel; }
            public String getComment() { return comment; }
            public List<java.io.File> getFiles() { return files; }
            /**
             * Stores the caller's list itself, not a copy, so later changes to that list show here
             * too.
             */
            public void setFiles(List<java.io.File> files) { this.files = files; }
            public List<com.dralabex.baselibrary.bean.personal.UploadImgBean.DataBean> getImages() { return images; }
            /**
             * Like setFiles, this keeps the passed list by reference.
             */
            public void setImages(List<com.dralabex.baselibrary.bean.personal.UploadImgBean.DataBean> images) { this.images = images; }
            public String getSh_order_product_id() { return sh_order_product_id; }
            public String getSh_name() { return sh_name; }
            public String getSh_image() { return sh_image; }
            public void setComment(String comment) { this.comment = comment; }
            public void setCheckLevel(String checkLevel) { this.checkLevel = checkLevel; }
        }
    }
}
