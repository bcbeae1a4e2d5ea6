/*
 * Holds the status and result strings taken from a raw result map.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;
import java.util.Map;

public class PayResult implements Serializable {
    private String result;
    private String resultStatus;

    public String getResult() { return result; }
    public String getResultStatus() { return resultStatus; }

    /** Reads the result map the Alipay SDK returns from payV2. */
    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing; a missing key also yields null
        // from Map.get.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
