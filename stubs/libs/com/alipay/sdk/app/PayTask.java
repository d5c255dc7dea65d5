package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (not served by a registry): payment is billing, which
 * isn't here, so every payment comes back unpaid as "user cancelled" (resultStatus 6001),
 * unless a test has set the next answer with {@link #setNextResultStatus}.
 */
public class PayTask {

    private static String sNextResultStatus;

    public PayTask(Activity activity) {
    }

    /** The resultStatus of the next payV2 call only (for tests). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }

    /** Blocking, as the real one: called on a worker thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String resultStatus = "6001";
        synchronized (PayTask.class) {
            if (sNextResultStatus != null) {
                resultStatus = sNextResultStatus;
                sNextResultStatus = null;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
