/*
 * Gives the game script static entry points into Java and answers it by evaluating script strings
 * back in the engine. showAd passes the ad key to AdHelper with a listener that turns the result
 * into a call to window.rewardVideo.onSuccess or window.rewardVideo.onError. sdkInit answers with
 * window.SdkInit.initSuccess. Each reply goes through eveString, which queues the script on the
 * game thread. init must store the activity before the protocol and toast methods are used,
 * because they read it.
 */
package com.cocos.game;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class SdkBrige {
    private static CocosActivity activity;
    private static String TAG = "crazySdkBrige";

    public static void init(CocosActivity act) {
        activity = act;


    }

    @JavascriptInterface
    public static void sdkInit() {
        Log.d(TAG, "sdkInit");
        sdkInitSuccess();
    }

    @JavascriptInterface
    public static void showAd(int type, String adconfig, int w, int h, String centerY) {
        Log.d(TAG, "showAd = " + type + "|" + adconfig + "|" + w + "|" + h + "|" + centerY);
        // Only adconfig chooses the ad; type, w, h and centerY are logged but not passed on.
        AdHelper.showAd( adconfig,  new AdHelper.AdListener() {
                    @Override
                    public void onVideoSuccess(String adKey) {
                        onAdSuccess();
                    }

                    @Override
                    public void onVideoFail(String adKey) {
                        onAdFail();
                    }
                });
    }

    @JavascriptInterface
    public static int getSkdInitResult() {
        // Returns 1 without checking any state.
        return 1;
    }

    @JavascriptInterface
    public static void preLoadAd(int type) {
        Log.d(TAG, "preLoadAd");
    }

    @JavascriptInterface
    public static void openPrivacyProtocol(String config) {
        // The config string is parsed as a URI and opened with a view intent, so it must be a link
        // the system can resolve to an app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config)));
    }

    @JavascriptInterface
    public static void openUserProtocol(String config) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config)));
    }

    @JavascriptInterface
    public static void showToast(String toastMsg) {
        // Toasts have to be made on the UI thread, and script calls may arrive on another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void sdkInitSuccess() {
        sendMsg("window.SdkInit.initSuccess", "", "", "", "", "");
    }

    static final class AdCallback implements IAdListener {

        @Override
        public void onError(int type, String adConfig) {
            // The type is inlined and the config is placed between double quotes as given; for
            // example, type 2 with config k gives window.rewardVideo.onError(2,"k").
            eveString("window.rewardVideo.onError(" + type + ",\"" + adConfig + "\")");
        }

        @Override
        public void onSuccess(int type, String adConfig, int width, int height,
                              String centerY) {
            eveString("window.rewardVideo.onSuccess(" + type + ",\"" + adConfig + "\"," + width + "," +
                    height + ",\"" + centerY + "\")");
        }
    }

    public interface IAdListener {
         void onSuccess(int type, String data, int width, int height, String centerY);
         void  onError(int type, String data);
    }

    private static void onAdSuccess() {
        // Ad results carry no data to the script: all five arguments are empty strings.
        sendMsg("window.rewardVideo.onSuccess", "", "", "", "", "");
    }

    private static void onAdFail() {

        sendMsg("window.rewardVideo.onError", "", "", "", "", "");
    }

    private static void sendMsg(String method, String arg0, String arg1,
                                String arg2, String arg3, String arg4) {
        // For example, method window.SdkInit.initSuccess with five empty arguments becomes
        // window.SdkInit.initSuccess("", "", "", "", "").
        String text = String.format("%s(\"%s\", \"%s\", \"%s\", \"%s\", \"%s\")", method,
                arg0, arg1, arg2, arg3, arg4);
        eveString(text);
    }

    //call js
    static final class EvalTask implements Runnable {
        private String script;

        EvalTask(String script) {
            this.script = script;
        }

        public void run() {
            // evalString runs the text as script in the engine; EvalTask only carries that text to
            // the game thread.
            CocosJavascriptJavaBridge.evalString(script);
        }
    }

    @JavascriptInterface
    public static void eveString(String cmd) {
        // The script is queued rather than run directly, so it is always evaluated on the game
        // thread, whichever thread calls this.
        CocosHelper.runOnGameThread(new EvalTask(cmd));
    }
}
