/*
 * Draws a run of text inside a filled rounded rectangle in place of its normal rendering. getSize
 * tells the layout how much width to reserve, and draw paints the background and then the text in
 * its own color. The corner radius and paddings are converted from dp once, at construction, using
 * the context's display metrics.
 */
package com.cyvalin.uikit.components.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.cyvalin.uikit.utils.Utils;

class RoundBackgroundColorSpan extends ReplacementSpan {
    
    private int backgroundColor;
    private int textColor;
    /**
     * Both getSize and draw reuse this Rect so no Rect is allocated per call, and each use clears
     * it first.
     */
    private Rect textBounds = new Rect();
    private RectF backgroundRect = new RectF();
    private int cornerRadius;
    private int horizontalPadding;
    private int verticalPadding;
    
    public RoundBackgroundColorSpan(Context context, int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = Utils.dp2px(2, context.getResources().getDisplayMetrics());
        this.horizontalPadding = Utils.dp2px(3, context.getResources().getDisplayMetrics());
        this.verticalPadding = Utils.dp2px(2, context.getResources().getDisplayMetrics());
    }
    
    /**
     * The reserved width is the text's bounds width plus three horizontal paddings; for 40px of
     * text with a 6px padding that is 40 + 18 = 58px. fm is left unchanged, so the span does not
     * alter the line height.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
        Paint.FontMetricsInt fm) {
        textBounds.setEmpty();
        paint.getTextBounds(text.toString(), start, end, textBounds);
        return textBounds.width() + horizontalPadding * 3;
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
        int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its color is saved here and put back
        // at the end.
        int currentTextColor = paint.getColor();
        paint.setColor(backgroundColor);
        textBounds.setEmpty();
        backgroundRect.setEmpty();
        paint.getTextBounds(text.toString(), start, end, textBounds);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The background runs from the font ascent to the descent around baseline y, extended by
        // the vertical padding. It covers the text width plus one padding on each side, and the
        // text starts one padding in from x.
        backgroundRect.set(x, y + fontMetrics.ascent - verticalPadding,
            x + textBounds.width() + horizontalPadding * 2, y + fontMetrics.descent + verticalPadding);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
        paint.setColor(currentTextColor);
    }
}
