/*
 * Encodes a string into a QR bitmap with ZXing's BarcodeEncoder. When a logo drawable is given, it
 * is drawn into a bitmap one seventh the code's size and painted at the centre of a copy of the
 * code. A WriterException is logged and yields null, so callers must handle a null bitmap.
 */
package com.lanrelor.publisher.pay.core.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.lanrelor.publisher.utils.PublishLog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRCodeHelper {

    private static Bitmap addLogoToQRCode(Bitmap codeBitmap, Bitmap logoBitmap) {
        int width = codeBitmap.getWidth();
        int height = codeBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        // A logo wider or taller than a third of the code is not drawn, and the plain code is
        // returned. For a 512 code the limit is 170, so the 73-pixel logo made by generateQRCode
        // passes.
        if (logoWidth > width / 3 || logoHeight > height / 3) {
            return codeBitmap;
        }
        Bitmap mLogoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mLogoBitmap);
        mCanvas.drawBitmap(codeBitmap, 0, 0, null);
        // Centres the logo: for a 512 code and a 73 logo, both offsets are (512 - 73) / 2 = 219.
        mCanvas.drawBitmap(logoBitmap, (width - logoWidth) / 2, (height - logoHeight) / 2, null);
        return mLogoBitmap;
    }

    public static Bitmap generateQRCode(String content, int width, int height, Drawable logoDrawable) {
        try {
            BarcodeEncoder helper = new BarcodeEncoder();
            Bitmap bitmap = helper.encodeBitmap(content, BarcodeFormat.QR_CODE, width, height);
            if (null == logoDrawable) {
                return bitmap;
            }
            // Integer division sizes the logo: 512 / 7 gives 73 pixels per side.
            Bitmap logoBitmap = Bitmap.createBitmap(width / 7, height / 7, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(logoBitmap);
            logoDrawable.setBounds(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
            logoDrawable.draw(mCanvas);
            return addLogoToQRCode(bitmap, logoBitmap);
        } catch (WriterException e) {
            PublishLog.printStackTrace(e);
        }
        return null;
    }
}
