/*
 * Models the shipping company list, where each entry has a name, a code and an index letter.
 * setSh_name fills the letter when it is missing. compareTo orders entries by the letter, so
 * sorting puts the "#" group after A–Z. The letter must be set before sorting, or entries compare
 * with a null letter.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class ShipmentsBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ShShipmentCompanysBean> sh_shipment_companys;

        public List<ShShipmentCompanysBean> getSh_shipment_companys() { return sh_shipment_companys; }

        public static class ShShipmentCompanysBean implements Serializable, Comparable<ShShipmentCompanysBean> {
            private String firstLetter;
            private String sh_name;
            private String sh_code;

            public String getFirstLetter() { return firstLetter; }
            public String getSh_code() { return sh_code; }
            public String getSh_name() { return sh_name; }

            /** Also derives the index letter from the name when the server sent none. */
            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
                // Only fills firstLetter while it is null or empty, so a later rename keeps the
                // letter first computed. Filling fields by reflection skips this method entirely.
                if (firstLetter == null || firstLetter.isEmpty()) {
                    // A null or empty name falls back to '#'; otherwise the first char is
                    // upper-cased, so "yunda" gives 'Y'.
                    char c = sh_name == null || sh_name.isEmpty() ? '#' : Character.toUpperCase(sh_name.charAt(0));
                    // Only A–Z survives: a name starting with a digit, such as "3x", gives '3',
                    // which falls outside the range and becomes "#".
                    firstLetter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                }
            }

            /** By index letter, "#" last. */
            @Override
            public int compareTo(ShShipmentCompanysBean o) {
                // When exactly one side is "#", that decides the order at once: "#" against "B"
                // returns 1, putting "#" after "B".
                boolean hash = "#".equals(getFirstLetter()), otherHash = "#".equals(o.getFirstLetter());
                if (hash != otherHash) return hash ? 1 : -1;
                // String.valueOf turns a null letter into "null", so such an entry sorts as text
                // just after "N" instead of throwing.
                return String.valueOf(getFirstLetter()).compareToIgnoreCase(String.valueOf(o.getFirstLetter()));
            }

            public static class carrier implements Serializable {
            }
        }
    }
}
