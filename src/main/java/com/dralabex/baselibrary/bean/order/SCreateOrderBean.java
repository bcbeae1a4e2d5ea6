/*
 * Declares no fields or methods, so it is a Serializable type with no state.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class SCreateOrderBean implements Serializable {
}
