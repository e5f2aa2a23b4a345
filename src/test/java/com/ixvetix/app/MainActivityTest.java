/*
 * Starts MainActivity under Robolectric and checks that its bridge's WebView loaded the localhost
 * address.
 */
package com.ixvetix.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheBundledWebApp() {
        // setup() runs create, start and resume, so the bridge and its WebView exist before being
        // read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
