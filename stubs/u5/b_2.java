// Stand-in for the Google Mobile Ads SDK: the interstitial load callback.
package u5;

public abstract class b_2 {
    public abstract void b(a_2 interstitialAd);

    public abstract void a(k5.m_2 loadAdError);
}
