/*
 * Checks the paint and geometry of ShadowRenderer, which draws shadow corners and edges on a
 * canvas and grows the rectangles it is given in place. Drawing is observed through Robolectric's
 * canvas shadow and through a Canvas subclass that records drawRect.
 */
package app.widget.shadow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {

    private final ShadowRenderer renderer = new ShadowRenderer(0xFF123456);

    @Test
    public void drawCornerGrowsTheRectForANonNegativeSweepAndSkipsANonPositiveRadius() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        // The paint keeps the RGB of 0xFF123456 but uses alpha 0x44.
        assertEquals(0x44123456, renderer.getShadowPaint().getColor());
        RectF outside = new RectF(10, 10, 30, 30);
        // With sweep 90 the rect grows by the radius on every side: 10 - 4 = 6 and 30 + 4 = 34.
        renderer.drawCorner(canvas, new Matrix(), outside, 4, 180, 90);
        assertEquals(new RectF(6, 6, 34, 34), outside);
        RectF inside = new RectF(10, 10, 30, 30);
        // A negative sweep leaves the rect unchanged, yet an arc is still drawn.
        renderer.drawCorner(canvas, new Matrix(), inside, 4, 180, -90);
        assertEquals(new RectF(10, 10, 30, 30), inside);
        // This zero-sized rect draws no arc, leaving two arcs in total from the calls above.
        renderer.drawCorner(canvas, new Matrix(), new RectF(10, 10, 10, 10), 4, 0, -90);
        assertEquals(2, shadowOf(canvas).getArcPaintHistoryCount());
    }

    @Test
    public void drawEdgeMovesTheTopUpByTheShadow() {
        final RectF[] drawn = new RectF[1];
        // Copies the rect at the moment of drawing, because the renderer changes the same instance
        // it passes in.
        Canvas recording = new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn[0] = new RectF(rect);
            }
        };
        RectF rect = new RectF(0, 10, 40, 30);
        // The top moves up by the shadow size 4, from 10 to 6, and the drawn rect equals the
        // adjusted one.
        renderer.drawEdge(recording, new Matrix(), rect, 4);
        assertEquals(new RectF(0, 6, 40, 30), rect);
        assertEquals(rect, drawn[0]);
    }
}
