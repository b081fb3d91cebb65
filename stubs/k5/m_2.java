// Stand-in for the Google Mobile Ads SDK: a load error.
package k5;

public class m_2 extends a_2 {
}
