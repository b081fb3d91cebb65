/*
 * Base for transformers that restyle a page view from its scroll position.
 */
package app.util;

import android.view.View;

public abstract class PageTransformerBase {
    protected abstract void transformPage(View view, float position);
}
