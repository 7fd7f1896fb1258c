// Stand-in for the Cocos engine's script bridge, which is not served: no game script runs here,
// so the script is logged to show what reaches the game.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    /**
     * Cocos evaluates the script in its JavaScript engine, so window callbacks fire there, but
     * here they never do.
     */
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
