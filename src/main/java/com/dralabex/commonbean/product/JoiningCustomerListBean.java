/*
 * Serializable type with no fields; it carries no data.
 */
package com.dralabex.commonbean.product;

import java.io.Serializable;

public class JoiningCustomerListBean implements Serializable {
}
