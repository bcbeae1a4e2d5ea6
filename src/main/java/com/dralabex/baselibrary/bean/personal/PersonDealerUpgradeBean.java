package com.dralabex.baselibrary.bean.personal;

import java.io.Serializable;

/**
 * Serializable with no fields, so serializing it writes only its class.
 */
public class PersonDealerUpgradeBean implements Serializable {
}
