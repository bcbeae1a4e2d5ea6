/*
 * Pairs a real name with an identity card number as plain strings, exposed through getters only.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class CustomsClearanceMessage implements Serializable {
    private String real_name;
    private String identity_card;

    public String getIdentity_card() { return identity_card; }
    public String getReal_name() { return real_name; }
}
