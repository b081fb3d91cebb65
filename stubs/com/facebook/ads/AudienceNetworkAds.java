// Stand-in for the Meta Audience Network SDK's entry point: initialises nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
