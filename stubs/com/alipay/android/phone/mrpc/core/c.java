// Stand-in for the Alipay SDK's RPC exception (com.alipay.android.phone.mrpc.core.c, not served): an error code,
// a message, and the operation type that failed in a.
package com.alipay.android.phone.mrpc.core;

public class c extends RuntimeException {
    public String a;
    public final int code;

    public c(int code, String message) {
        super(message);
        this.code = code;
    }
}
