/*
 * Keeps resultStatus and result from the authorization map and pulls result_code out of the
 * ampersand-separated result string, optionally without its surrounding quotes.
 */
package com.zenrivan.shop.utils.alipay;

import java.util.Map;

/**
 * Result map of Alipay AuthTask.authV2; success is resultStatus "9000" with result_code "200".
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;

    /**
     * @param removeBrackets strip the quote marks around the values inside result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        // Without a result entry, resultCode stays null.
        if (result == null) {
            return;
        }
        // result is "success=true&result_code=200&auth_code=…&alipay_open_id=…"
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // With removeBrackets, the pair result_code="200" yields 200; without it the
                // quotes stay. The length check keeps a lone quote from being cut to an empty
                // string.
                if (removeBrackets && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }
}
