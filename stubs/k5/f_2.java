// Stand-in for the Google Mobile Ads SDK: the ad request and its builder.
package k5;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
