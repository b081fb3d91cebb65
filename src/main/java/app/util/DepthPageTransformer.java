/*
 * Animates a page as it is swiped: it shrinks, slides back toward the center and fades as it moves
 * off-center. Pages outside positions -1 to 1 are not touched, so they keep whatever properties
 * they last had.
 */
package app.util;

import android.view.View;

public class DepthPageTransformer extends PageTransformerBase {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    protected void transformPage(View view, float position) {
        if (position >= -1 && position <= 1) {
            final float height = view.getHeight();
            // Example: position 0.1 gives scale 0.9. Position 0.5 would give 0.5, so MIN_SCALE
            // raises it to 0.85.
            final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            final float vertMargin = height * (1 - scaleFactor) / 2;
            final float horzMargin = view.getWidth() * (1 - scaleFactor) / 2;

            // Center vertically
            view.setPivotY(0.5f * height);

            // Pages on the left shift right and pages on the right shift left, which pulls the
            // shrunken page back toward the center.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
