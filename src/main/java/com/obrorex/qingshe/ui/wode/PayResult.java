/*
 * Pulls the resultStatus and result entries out of the map that Alipay's payV2 returns; a null map
 * leaves both getters returning null.
 */
package com.obrorex.qingshe.ui.wode;

import java.util.Map;

/**
 * Alipay's answer to a payment (PayTask.payV2): resultStatus "9000" is paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
