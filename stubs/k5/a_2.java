// Stand-in for the Google Mobile Ads SDK: an ad error.
package k5;

public class a_2 {
}
