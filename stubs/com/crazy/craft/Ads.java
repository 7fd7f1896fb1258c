// Stand-in for the game's ad service, which is not rebuilt: it logs each ad. A reward video is
// watched, or not filled when the system property ads.fail is true; the build is hardcore when
// the system property ads.hardcore is true.
package com.crazy.craft;

import android.util.Log;

import com.cocos.game.AdHelper;

public class Ads {
    private static final String TAG = "Ads";

    public static void showRewardVideo(String adKey, AdHelper.AdListener listener) {
        Log.i(TAG, "showRewardVideo " + adKey);
        if (listener == null) {
            return;
        }
        if (Boolean.getBoolean("ads.fail")) {
            listener.onVideoFail(adKey);
        } else {
            listener.onVideoSuccess(adKey);
        }
    }

    public static void showInterstitial(String adKey) {
        Log.i(TAG, "showInterstitial " + adKey);
    }

    public static boolean isHardcore() {
        return Boolean.getBoolean("ads.hardcore");
    }
}
