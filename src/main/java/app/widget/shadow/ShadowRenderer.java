/*
 * Paints soft shadows for rounded shapes: corners as radial gradients over arcs, and straight
 * edges as linear gradients. All colors come from one base color at three alpha levels, which
 * setBaseColor fixes. drawCorner and drawEdge each apply a transform matrix between save and
 * restore. Both reuse static color and position arrays, so all instances write the same arrays on
 * each call.
 */
package app.widget.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * 阴影效果绘制
 */
public class ShadowRenderer {

    private final Path clipPath = new Path();
    private Paint erasePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    private final Paint radialPaint;
    private final Paint linearPaint;

    /**
     * Static scratch arrays, rewritten by every drawCorner or drawEdge call on any instance.
     */
    private static final int[] radialColors = new int[4];
    private static final float[] radialPositions = {0.0F, 0.0F, 0.5F, 1.0F};
    private static final int[] linearColors = new int[3];
    private static final float[] linearPositions = {0.0F, 0.5F, 1.0F};

    private int lightColor;
    private int shadowColor;
    private int shadowInnerColor;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(final int shadowColor) {
        setBaseColor(shadowColor);
        erasePaint.setColor(Color.TRANSPARENT);
        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(radialPaint);
    }

    /**
     * 设置阴影主体颜色
     */
    public void setBaseColor(final int shadowColor) {
        // Keeps the same hue at alpha 0x44 for the darkest shadow, 0x14 for the midtone and 0 for
        // the fully faded edge, whatever alpha the input had.
        this.shadowColor = ColorUtils.setAlphaComponent(shadowColor, 0x44);
        this.shadowInnerColor = ColorUtils.setAlphaComponent(shadowColor, 0x14);
        this.lightColor = ColorUtils.setAlphaComponent(shadowColor, 0x00);
        shadowPaint.setColor(this.shadowColor);
    }

    public Paint getShadowPaint() {
        return shadowPaint;
    }

    public void drawCorner(final Canvas canvas, final Matrix matrix, final RectF rectF, final int shadow, final float startAngle, final float sweepAngle) {
        // A negative sweep shades the inside of the arc, darkest at its rim. Otherwise the shadow
        // spreads outward from the arc's edge and fades away from it.
        final boolean drawInsideArc = sweepAngle < 0;

        if (drawInsideArc) {
            radialColors[0] = 0;
            radialColors[1] = lightColor;
            radialColors[2] = shadowInnerColor;
            radialColors[3] = shadowColor;
        } else {
            clipPath.rewind();
            clipPath.moveTo(rectF.centerX(), rectF.centerY());
            clipPath.arcTo(rectF, startAngle, sweepAngle);
            clipPath.close();

            // Grows the caller's rect by shadow on every side so the gradient reaches past the
            // shape; rectF is modified in place.
            rectF.inset(-shadow, -shadow);
            radialColors[0] = 0;
            radialColors[1] = shadowColor;
            radialColors[2] = shadowInnerColor;
            radialColors[3] = lightColor;
        }

        float radius = rectF.width() / 2.0F;
        if (radius <= 0) {
            return;
        }
        // Fraction of the radius where shading starts. Radius 20 and shadow 4 give 0.8, with the
        // midtone stop at 0.9.
        final float innerRadius = 1 - shadow / radius;
        radialPositions[1] = innerRadius;
        radialPositions[2] = innerRadius + ((1 - innerRadius) / 2);
        radialPaint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), radius,
                radialColors, radialPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        if (!drawInsideArc) {
            // Clips away the wedge so the shape's own area is left unpainted by the arc.
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            canvas.drawPath(clipPath, erasePaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }

    public void drawEdge(final Canvas canvas, final Matrix matrix, final RectF rectF, final int shadow) {
        // Together with the offset, this moves the top up by shadow and leaves the bottom where it
        // was. For example, top 10 and bottom 10 with shadow 8 become top 2 and bottom 10. The
        // gradient then runs from faded at the top to darkest at the bottom.
        rectF.bottom += shadow;
        rectF.offset(0, -shadow);

        linearColors[0] = lightColor;
        linearColors[1] = shadowInnerColor;
        linearColors[2] = shadowColor;
        linearPaint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom,
                linearColors, linearPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, linearPaint);
        canvas.restore();
    }

}
