package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class ProductSpecificationData implements Serializable {
}
