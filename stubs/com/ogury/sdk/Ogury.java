// Stand-in for the Ogury SDK (not served): an ad SDK that is not started; it serves no ads.
package com.ogury.sdk;

public class Ogury {
    private Ogury() {}

    public static void start(OguryConfiguration configuration) {}
}
