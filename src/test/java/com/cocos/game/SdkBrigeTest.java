/*
 * Tests SdkBrige under Robolectric and uses the stubs' logs as the record. The Ads tag shows which
 * ads were requested, and the CocosJavascriptJavaBridge tag shows each script sent back to the
 * game. Each test first builds a fresh AppActivity, whose onCreate initialises the bridge.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SdkBrigeTest {
    /**
     * Every successful showAd logs this script whatever its key, with all five arguments as empty
     * strings.
     */
    static final String SUCCESS = "window.rewardVideo.onSuccess(\"\", \"\", \"\", \"\", \"\")";

    /**
     * Returns the messages logged under a tag in the order they were logged, so a test can compare
     * the whole sequence.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startAndToast() {
        SdkBrige.showToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handshake() {
        SdkBrige.sdkInit();
        assertEquals(List.of("window.SdkInit.initSuccess(\"\", \"\", \"\", \"\", \"\")"),
                logs("CocosJavascriptJavaBridge"));
        assertEquals(1, SdkBrige.getSkdInitResult());
    }

    @Test
    public void rewardVideo() {
        SdkBrige.showAd(0, "addGold", 0, 0, "0");
        // ads.fail makes the Ads stub report a failed video, and finally clears it so that it
        // cannot carry into later calls or tests.
        System.setProperty("ads.fail", "true");
        try {
            SdkBrige.showAd(0, "getDuck", 0, 0, "0");
        } finally {
            System.clearProperty("ads.fail");
        }
        // An empty key is logged as unknown, yet it is still shown as a reward video and succeeds.
        SdkBrige.showAd(0, "", 0, 0, "0");
        assertEquals(List.of("showRewardVideo addGold", "showRewardVideo getDuck", "showRewardVideo unknown"),
                logs("Ads"));
        assertEquals(List.of(SUCCESS, "window.rewardVideo.onError(\"\", \"\", \"\", \"\", \"\")", SUCCESS),
                logs("CocosJavascriptJavaBridge"));
    }

    @Test
    public void interstitialShownAfterOneSecond() {
        SdkBrige.showAd(0, "turnOver", 0, 0, "0");
        // Success is reported at once, while the interstitial waits on the main looper: nothing is
        // shown at 999 ms and it is shown at 1000 ms.
        assertEquals(List.of(SUCCESS), logs("CocosJavascriptJavaBridge"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(List.of(), logs("Ads"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("showInterstitial turnOver"), logs("Ads"));
    }

    @Test
    public void otherKeySucceedsWithoutAd() {
        // A key outside the known ones gets success and no ad, even after two seconds.
        SdkBrige.showAd(0, "nokey", 0, 0, "0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(SUCCESS), logs("CocosJavascriptJavaBridge"));
        assertEquals(List.of(), logs("Ads"));
    }

    @Test
    public void eveStringSendsScript() {
        SdkBrige.eveString("cc.log(1)");
        assertEquals(List.of("cc.log(1)"), logs("CocosJavascriptJavaBridge"));
    }

    @Test
    public void protocolsOpenTheAddress() {
        SdkBrige.openPrivacyProtocol("https://example.com/privacy");
        // getNextStartedActivity consumes the intent, so the next call returns the user one.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        SdkBrige.openUserProtocol("https://example.com/user");
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://example.com/privacy"), privacy.getData());
        assertEquals(Intent.ACTION_VIEW, user.getAction());
        assertEquals(Uri.parse("https://example.com/user"), user.getData());
    }
}
