// Stand-in for the Google Mobile Ads SDK: the initialisation listener.
package p5;

public abstract class c_2 {
    public abstract void a(b_2 initializationStatus);
}
