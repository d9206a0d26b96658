/*
 * A text view that can draw an outline around its glyphs. When the stroke width is above zero,
 * onDraw draws the text twice: filled in its own colour, then stroked in strokeColor, swapping the
 * text colour only for the second pass. isDrawingStroke blocks invalidate during that pass, so the
 * colour swap does not ask for another redraw. The width comes from the outlineWidth attribute and
 * is converted to whole pixels by setStrokeWidth.
 */
package ua.selleria.ui.screen.premium;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import styleable.Styleables;

import translator.voice.language.translate.speak.R;

public final class OutlineTextView extends AppCompatTextView {
    public int strokeColor;
    public float strokeWidthPx;
    public boolean isDrawingStroke;

    public OutlineTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.outlineTextView);
            this.strokeColor = typedArray.getColor(R.styleable.OutlineTextView_outlineColor, getCurrentTextColor());
            // This raw attribute value is only temporary; setStrokeWidth below overwrites it with
            // the scaled pixel width.
            this.strokeWidthPx = typedArray.getFloat(R.styleable.OutlineTextView_outlineWidth, 0.0f);
            typedArray.recycle();
        } else {
            this.strokeColor = getCurrentTextColor();
            this.strokeWidthPx = 0.0f;
        }
        setStrokeWidth(this.strokeWidthPx);
    }

    // Suppressed while the text colour is swapped during drawing
    @Override
    public void invalidate() {
        // setTextColor inside onDraw would otherwise invalidate, and each redraw would trigger yet
        // another.
        if (this.isDrawingStroke) {
            return;
        }
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.strokeWidthPx > 0.0f) {
            this.isDrawingStroke = true;
            getPaint().setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            // The fill colour is saved here, after the fill pass, so it can be restored once the
            // stroke is drawn.
            int currentTextColor = getCurrentTextColor();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(this.strokeWidthPx);
            setTextColor(this.strokeColor);
            // The stroke pass runs after the fill, so the outline is painted over the filled text.
            super.onDraw(canvas);
            setTextColor(currentTextColor);
            this.isDrawingStroke = false;
            return;
        }
        super.onDraw(canvas);
    }

    public void setStrokeColor(int color) {
        // This does not invalidate, so the new colour appears on the next redraw.
        this.strokeColor = color;
    }

    /**
     * Scales by scaledDensity and rounds to whole pixels. For example, 2 at scaledDensity 3 gives
     * 6 px, and 0 gives 0, so no stroke is drawn.
     */
    public void setStrokeWidth(float width) {
        Context context = getContext();
        this.strokeWidthPx = Math.round(width * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
