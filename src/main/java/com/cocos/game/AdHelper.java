/*
 * Routes an ad request by its string key to a rewarded video, to an interstitial, or straight to a
 * success callback. The key sets are built on the first showAd call, guarded by the static
 * initialized flag, so init always runs before any lookup. Reward-video keys go to
 * Ads.showRewardVideo with the caller's listener. Interstitial keys report success at once and
 * show the ad a second later on the main thread. Any other key just reports success.
 */
package com.cocos.game;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.crazy.craft.Ads;
import com.jygame.sdk.JYSDK;

import java.util.HashMap;
import java.util.Map;

public class AdHelper {
    /**
     * Each key set is a map used only through containsKey, and every value in it is the empty
     * string.
     */
    private static Map<String, String> rewardVideoKeys = new HashMap<>();
    private static Map<String, String> interstitialKeys= new HashMap<>();
    private static Map<String, String> hardcoreKeys = new HashMap<>();
    private static boolean firstTime = true;


    private static boolean initialized = false;

    public static void showAd(final String adKey, final AdListener listener) {
        if (!initialized) {
            initialized = true;
            init();
        }

        // A null or empty key is not rejected; it is shown as a rewarded video under the key
        // "unknown".
        if (TextUtils.isEmpty(adKey)) {
            showRewardVideo("unknown", listener);
            return;
        }

        if (rewardVideoKeys.containsKey(adKey)) {
            showRewardVideo(adKey, listener);
            return;
        }
        if (interstitialKeys.containsKey(adKey)) {
            showInterstitial(adKey, listener);
            return;
        }

        // Keys in neither set reach this branch and succeed without any ad. Hardcore keys land
        // here too unless they were merged into the reward-video set. A null listener is skipped.
        if(listener != null) {
            listener.onVideoSuccess(adKey);
        }

    }

    private static void showRewardVideo(final String adKey, final AdListener listener) {        Ads.showRewardVideo(adKey,listener);



    }

    private static void showInterstitial(final String adKey, final AdListener listener) {
        // The listener hears success before the interstitial appears, so the caller goes on
        // without waiting for the ad.
        if(listener != null){
            listener.onVideoSuccess(adKey);
        }

        // Posting to the main looper lets showAd be called from any thread; the ad is requested
        // 1000 ms after this call.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Ads.showInterstitial(adKey);
            }
        }, 1000);

    }

    public interface AdListener {
        void onVideoSuccess(String adKey);

        void onVideoFail(String adKey);
    }

    private static void init(){
        String[] keys = {"addGold", "getPusion", "getDuck", "getUndercover", "getInvisible",
                "getForesee", "getGas", "getPointout", "getTransposition", "tryItem",
                "failToTry", "failToCard","getDoubleReward","openActor2"};
        String[] interstitialKeys = {"turnOver", "gamePause", "getAttack","clickDance"};
        String[] hardcoreKeys = {"addPower", "gameMode1", "gameMode2", "gameMode3","gameMode4","gameMode5", "openMap", "openActor","changeShape","gameMode"};

        // Each map is replaced rather than added to, so after init each set holds exactly the keys
        // of its array.
        rewardVideoKeys = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            rewardVideoKeys.put(keys[i], "");
        }

        AdHelper.interstitialKeys = new HashMap<>();
        for (int i = 0; i < interstitialKeys.length; i++) {
            AdHelper.interstitialKeys.put(interstitialKeys[i], "");
        }

        AdHelper.hardcoreKeys = new HashMap<>();
        for (int i = 0; i < hardcoreKeys.length; i++) {
            AdHelper.hardcoreKeys.put(hardcoreKeys[i], "");
        }
        // hardcore build under audit: hardcore keys become reward videos, no interstitials
        if(Ads.isHardcore() && JYSDK.isAudit()){
            rewardVideoKeys.putAll(AdHelper.hardcoreKeys);
            AdHelper.interstitialKeys.clear();
        }
    }


}
