/*
 * Drives one scripted session through SdkBrige under Robolectric and prints what each call
 * produces rather than asserting it. Its inputs come from the keys, toast and url system
 * properties, and each one defaults to empty.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Plays the game script's part (see README):
 * mvn -B test -Dtest=GameScript -Drobolectric.logging=stdout -Dkeys=addGold,turnOver,,nokey -Dtoast=Hello -Durl=https://example.com
 */
@RunWith(RobolectricTestRunner.class)
public class GameScript {
    @Test
    public void play() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SdkBrige.sdkInit();
        System.out.println("getSkdInitResult = " + SdkBrige.getSkdInitResult());
        SdkBrige.preLoadAd(0);
        // Splitting with limit -1 keeps empty entries, so "addGold,turnOver,,nokey" gives four
        // keys with the third one empty, and an unset property gives one empty key.
        for (String key : System.getProperty("keys", "").split(",", -1)) {
            SdkBrige.showAd(0, key, 0, 0, "0");
        }
        String toast = System.getProperty("toast", "");
        SdkBrige.eveString("console.log(\"" + toast + "\")");
        SdkBrige.showToast(toast);
        // Advances the main looper one second so that posted work, such as the interstitial that
        // SdkBrigeTest sees after one second, runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("toast = " + ShadowToast.getTextOfLatestToast());
        SdkBrige.openPrivacyProtocol(System.getProperty("url", ""));
        System.out.println("privacy: " + shadowOf(activity).getNextStartedActivity());
        SdkBrige.openUserProtocol(System.getProperty("url", ""));
        System.out.println("user: " + shadowOf(activity).getNextStartedActivity());
    }
}
