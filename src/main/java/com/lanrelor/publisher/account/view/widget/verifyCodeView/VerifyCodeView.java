/*
 * Collects a fixed-length numeric code without an EditText. Soft-keyboard text arrives through the
 * input connection's commitText and deleteSurroundingText, and hardware keys arrive through
 * onKeyDown; both paths funnel into input and deleteLast, which edit the shared mCode buffer and
 * invalidate. onDraw splits the width into Constants.VERIFY_CODE_LEN equal cells and hands each
 * one to the wrapper, along with its digit and whether it is the next cell to fill. When the code
 * reaches full length, the keyboard is optionally hidden before the listener is notified.
 */
package com.lanrelor.publisher.account.view.widget.verifyCodeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.lanrelor.publisher.account.core.constant.Constants;
import com.lanrelor.publisher.account.view.widget.verifyCodeView.wrapper.UnderLineWrapper;

/**
 * The SMS code input: Constants.VERIFY_CODE_LEN digit cells, typed through the soft keyboard or
 * keys. When the last cell is filled the listener gets the whole code.
 */
public class VerifyCodeView extends View {

    public interface OnAllFilledListener {
        void onAllFilled(String verifyCode);
    }

    /**
     * Digits typed so far; input lets in only '0'-'9' and never grows it past VERIFY_CODE_LEN.
     */
    private final StringBuilder mCode = new StringBuilder();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every cell on every draw, so onDraw allocates no Rect per cell.
     */
    private final Rect mCell = new Rect();
    /**
     * The default wrapper lets onDraw work before setVcWrapper is ever called.
     */
    private UnderLineWrapper mVcWrapper = new UnderLineWrapper();
    private OnAllFilledListener mOnAllFilledListener;
    private boolean mAutoHideKeyboard;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusability lets requestFocus in onTouchEvent succeed, so key events and the input
        // method reach this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 24sp is converted to pixels for the current display density.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    public void setVcWrapper(UnderLineWrapper vcWrapper) {
        mVcWrapper = vcWrapper;
        invalidate();
    }

    public void setOnAllFilledListener(OnAllFilledListener onAllFilledListener) {
        mOnAllFilledListener = onAllFilledListener;
    }

    /**
     * When set, the keyboard goes away as soon as every cell is filled.
     */
    public void setAutoHideKeyboard(boolean autoHideKeyboard) {
        mAutoHideKeyboard = autoHideKeyboard;
    }

    public void clearVcText() {
        // Clearing does not call the listener; filling every cell again calls it again.
        mCode.setLength(0);
        invalidate();
    }

    private void input(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Non-digits are skipped, and so is anything once the code is full; e.g. committing
            // "1a2" to an empty code with room left appends only 1 and 2.
            if (c < '0' || c > '9' || mCode.length() >= Constants.VERIFY_CODE_LEN) {
                continue;
            }
            mCode.append(c);
            invalidate();
            // The equality fires once per fill, because later characters are skipped by the >=
            // guard; deleting the last digit and retyping it fires it again.
            if (mCode.length() == Constants.VERIFY_CODE_LEN) {
                // The keyboard is hidden before the callback runs, so the listener sees it already
                // dismissed.
                if (mAutoHideKeyboard) {
                    hideKeyboard();
                }
                if (mOnAllFilledListener != null) {
                    mOnAllFilledListener.onAllFilled(mCode.toString());
                }
            }
        }
    }

    private void deleteLast() {
        // On an empty code this is a no-op, so extra backspaces do nothing.
        if (mCode.length() > 0) {
            mCode.setLength(mCode.length() - 1);
            invalidate();
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = inputMethodManager();
        // getSystemService may return null, so the keyboard call is guarded.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event acts, but true is returned for every event so the whole gesture
        // stays with this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Focus is taken first so the input method attaches to this view before showSoftInput
            // is asked.
            requestFocus();
            InputMethodManager imm = inputMethodManager();
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            // performClick keeps click listeners and accessibility click events working for this
            // custom touch handling.
            performClick();
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A number keyboard; IME_FLAG_NO_EXTRACT_UI stops the full-screen landscape editor from
        // covering the cells.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        // fullEditor is false, and the overrides send text to input and deletions to deleteLast
        // instead of to an Editable.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                input(text);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each character before the cursor removes one digit; afterLength is ignored
                // because nothing follows the last digit.
                for (int i = 0; i < beforeLength; i++) {
                    deleteLast();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0-9 are consecutive, so e.g. KEYCODE_7 - KEYCODE_0 = 7, and '0' + 7 gives
            // '7'.
            input(String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0)));
            return true;
        }
        // Other keys, such as back, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: e.g. a 403-pixel width over 4 cells gives 100-pixel cells, leaving 3
        // pixels unused on the right.
        int cellWidth = getWidth() / Constants.VERIFY_CODE_LEN;
        for (int i = 0; i < Constants.VERIFY_CODE_LEN; i++) {
            mCell.set(i * cellWidth, 0, (i + 1) * cellWidth, getHeight());
            // Null marks a cell not yet filled, so the wrapper draws only its line.
            String digit = i < mCode.length() ? String.valueOf(mCode.charAt(i)) : null;
            // The current cell is index mCode.length(), and only while focused; when the code is
            // full that index lies past the loop, so no cell is marked current.
            mVcWrapper.drawCell(canvas, mPaint, mCell, digit, isFocused() && i == mCode.length());
        }
    }
}
