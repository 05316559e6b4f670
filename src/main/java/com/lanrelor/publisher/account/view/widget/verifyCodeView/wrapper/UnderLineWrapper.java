package com.lanrelor.publisher.account.view.widget.verifyCodeView.wrapper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a VerifyCodeView cell as its digit above an underline; the cell waiting for input has a
 * blue line, the others a grey one.
 */
public class UnderLineWrapper {

    private static final int LINE_COLOR = Color.parseColor("#8A8A8A");
    private static final int CURRENT_LINE_COLOR = Color.parseColor("#3477FF");
    private static final int TEXT_COLOR = Color.parseColor("#1A1A1A");

    public void drawCell(Canvas canvas, Paint paint, Rect cell, String digit, boolean current) {
        float lineWidth = Math.max(2f, cell.height() / 24f);
        float margin = cell.width() / 8f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(current ? CURRENT_LINE_COLOR : LINE_COLOR);
        canvas.drawRect(cell.left + margin, cell.bottom - lineWidth, cell.right - margin, cell.bottom, paint);
        if (digit != null) {
            paint.setColor(TEXT_COLOR);
            float baseline = cell.centerY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(digit, cell.centerX(), baseline, paint);
        }
    }
}
