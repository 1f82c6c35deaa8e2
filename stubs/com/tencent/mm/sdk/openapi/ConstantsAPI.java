// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which is not served: request/answer type numbers.
package com.tencent.mm.sdk.openapi;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
