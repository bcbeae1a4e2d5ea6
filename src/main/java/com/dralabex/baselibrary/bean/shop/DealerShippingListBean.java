package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;

public class DealerShippingListBean implements Serializable {
}
