/*
 * Inflates the premium layout under the app theme and draws its OutlineTextView title into a
 * bitmap to check both drawing passes. The stroke colour and width must come from the layout's
 * attributes. After drawing, the paint must be left in stroke style with that width, with the text
 * colour back to white. The bitmap must hold pixels of both the outline colour and white.
 */
package ua.selleria.ui.screen.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import translator.voice.language.translate.speak.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class OutlineTextViewTest {

    @Test
    public void layoutAttributesDriveTheFillAndStrokePasses() {
        // The theme wrapper lets theme attributes in the layout resolve outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_premium, null);
        OutlineTextView title = root.findViewById(R.id.title);

        int outline = context.getColor(R.color.premium_outline);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(outline, title.strokeColor);
        // The expected width is 2 scaled pixels rounded to whole pixels; for example, a
        // scaledDensity of 1.5 gives 3.
        assertEquals(Math.round(2f * scaledDensity), title.strokeWidthPx, 0.001f);

        // An exact 400x200 measure and layout give the title a non-zero size, which createBitmap
        // needs.
        root.setLayoutParams(new ViewGroup.LayoutParams(400, 200));
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        title.draw(new Canvas(bitmap));

        // The stroke pass ran last with the layout's width, and the text colour came back after it.
        assertEquals(Paint.Style.STROKE, title.getPaint().getStyle());
        assertEquals(title.strokeWidthPx, title.getPaint().getStrokeWidth(), 0.001f);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        int outlinePixels = 0;
        int fillPixels = 0;
        // Only exact colour matches count, so anti-aliased edge pixels blended from both colours
        // are left out of both tallies.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (pixel == outline) outlinePixels++;
                if (pixel == Color.WHITE) fillPixels++;
            }
        }
        assertTrue("stroke pass drew in the outline colour", outlinePixels > 0);
        assertTrue("fill pass drew in the text colour", fillPixels > 0);
    }
}
