// Stand-in for the Alipay SDK's RPC factory (com.alipay.android.phone.mrpc.core.o, not served): holds the Context in a.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

public class o {
    public Context a;

    public o(Context context) {
        this.a = context;
    }
}
