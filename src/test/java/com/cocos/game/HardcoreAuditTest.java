/*
 * Checks that with both ads.hardcore and jysdk.audit set, gameMode1 shows a reward video and
 * turnOver shows no interstitial. Both calls still send the success script to the game.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** AdHelper reads the hardcore and audit flags once per class loading: this class runs in its own JVM. */
@RunWith(RobolectricTestRunner.class)
public class HardcoreAuditTest {
    @Test
    public void hardcoreKeysBecomeRewardVideosAndNoInterstitial() {
        System.setProperty("ads.hardcore", "true");
        System.setProperty("jysdk.audit", "true");
        Robolectric.buildActivity(AppActivity.class).setup();
        SdkBrige.showAd(0, "gameMode1", 0, 0, "0");
        SdkBrige.showAd(0, "turnOver", 0, 0, "0");
        // Two seconds is past the one-second interstitial delay, so the Ads log holding no
        // interstitial means none was scheduled, not that the check came too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("showRewardVideo gameMode1"), SdkBrigeTest.logs("Ads"));
        assertEquals(List.of(SdkBrigeTest.SUCCESS, SdkBrigeTest.SUCCESS),
                SdkBrigeTest.logs("CocosJavascriptJavaBridge"));
    }
}
