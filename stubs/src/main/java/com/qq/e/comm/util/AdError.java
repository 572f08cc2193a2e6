// Stand-in for GDT (com.qq.e.comm.util), which no registry here serves.
package com.qq.e.comm.util;

/**
 * Why an ad could not be served.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
