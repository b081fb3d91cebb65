/*
 * Holds one integer resource identifier, which a static initializer assigns once.
 */
package app.res;

public final class ResourceIds {
    static {
        resourceId =  2131230960;
    }
    public final static int resourceId;
}
