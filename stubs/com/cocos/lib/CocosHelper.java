// Stand-in for the Cocos engine's helper, which is not served: no game thread here, the task runs at once.
package com.cocos.lib;

public class CocosHelper {
    /**
     * Cocos queues this task for its game thread, but here the caller runs it.
     */
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
