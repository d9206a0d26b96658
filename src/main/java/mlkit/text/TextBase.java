// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * Shared base for the text model types. It keeps the text and language and, when a matrix is
 * given, maps a copy of the bounding rect and of each corner point through it.
 */
public abstract class TextBase {
    public final String text;
    public final String recognizedLanguage;

    public TextBase(String text, Rect rect, List cornerPoints, String language, Matrix matrix) {
        this.text = text;
        // Copies are made so the mapping never changes the caller's Rect or Points.
        Rect mappedRect = new Rect(rect);
        if (matrix != null) {
            RectF rectF = new RectF(mappedRect);
            matrix.mapRect(rectF);
            // Casting truncates toward zero, so a mapped left of 10.7 becomes 10 and -0.4 becomes
            // 0.
            mappedRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        Point[] points = new Point[cornerPoints.size()];
        for (int i = 0; i < cornerPoints.size(); i++) {
            points[i] = new Point((Point) cornerPoints.get(i));
        }
        if (matrix != null) {
            // Points are packed as x, y pairs for Matrix.mapPoints.
            float[] coords = new float[points.length + points.length];
            for (int i = 0; i < points.length; i++) {
                // Point i occupies indices 2i and 2i+1. For three points, coords has length 6 and
                // point 2 uses indices 4 and 5.
                int index = i + i;
                Point point = points[i];
                coords[index] = point.x;
                coords[index + 1] = point.y;
            }
            matrix.mapPoints(coords);
            for (int i = 0; i < points.length; i++) {
                Point point = points[i];
                int index = i + i;
                point.set((int) coords[index], (int) coords[index + 1]);
            }
        }
        this.recognizedLanguage = language;
    }
}
