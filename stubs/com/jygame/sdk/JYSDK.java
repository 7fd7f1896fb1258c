// Stand-in for the channel SDK, which is not served: under store audit only when the system
// property jysdk.audit is true.
package com.jygame.sdk;

public class JYSDK {
    public static boolean isAudit() {
        return Boolean.getBoolean("jysdk.audit");
    }
}
