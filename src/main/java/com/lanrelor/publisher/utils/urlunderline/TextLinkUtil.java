package com.lanrelor.publisher.utils.urlunderline;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Link styling for texts built from HTML anchors.
 */
public class TextLinkUtil {

    /**
     * Replaces every link of the text by the same link drawn without an underline.
     */
    public static void stripUnderlines(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    /**
     * Links take this colour.
     */
    public static void setColor(TextView textView, int color) {
        textView.setLinkTextColor(color);
    }
}
