// Stand-in for the Google Mobile Ads SDK: the full-screen content callback.
package k5;

public class l_2 {
    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(a_2 adError) {
    }

    /** Shown. */
    public void e() {
    }
}
