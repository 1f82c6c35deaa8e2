// Stand-in for the easemob chat SDK 2.x (com.easemob.EMError), which is not served: the error codes the stand-in reports.
package com.easemob;

public class EMError {
    public static final int NONETWORK_ERROR = -1001;
    public static final int INVALID_PASSWORD_USERNAME = -1005;
    public static final int CONNECTION_CONFLICT = -1014;
    public static final int USER_ALREADY_EXISTS = -1015;
    public static final int USER_REMOVED = -1023;
    public static final int ILLEGAL_USER_NAME = -1025;
    public static final int NOT_LOGGED_IN = -1100;
}
