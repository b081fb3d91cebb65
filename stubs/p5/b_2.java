// Stand-in for the Google Mobile Ads SDK: the initialisation status.
package p5;

public class b_2 {
}
