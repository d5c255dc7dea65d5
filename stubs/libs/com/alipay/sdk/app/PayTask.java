package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (not served by a registry): payment is billing, which
 * isn't here, so every payment comes back unpaid as "user cancelled" (resultStatus 6001).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocking, as the real one: called on a worker thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
