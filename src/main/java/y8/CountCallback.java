/*
 * One-method callback that receives an int and a string on each count.
 */
package y8;

public interface CountCallback {
    void onCount(int i, String str);
}
