/*
 * Builds QR code bitmaps with ZXing and post-processes them. createQrCode encodes text as UTF-8 at
 * the static error-correction level into a matrix of the static size, re-frames it with
 * addQuietZone and renders it through BarcodeEncoder. overlayBitmap centres a logo scaled to a
 * quarter of the code's width, and toRoundedBitmap puts an image on a larger canvas with a white
 * margin and rounded corners. The static fields hold settings shared by every call.
 */
package com.meltaria.basekit.image2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;

/**
 * 二维码的生成
 */
public class QrCodes {
    /**
     * Size requested from the encoder; addQuietZone later replaces these bounds with the code's
     * own extent plus margin.
     */
    private static int qrWidth = 400;
    private static int qrHeight = 300;
    private static int foregroundColor = Color.BLACK;
    private static int backgroundColor = Color.WHITE;
    private static ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.M;

    public static Bitmap createQrCode(String content) {
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//字符转码格式设置
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);//容错级别设置
        try {
            // Either catch leaves the result null: a WriterException keeps bitmap unset, any other
            // exception returns null directly.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);//生成矩阵
            // An 18 margin puts 9 units on the left and top of the cropped code.
            bitMatrix = addQuietZone(bitMatrix, 18);

            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    /**
     * 裁掉原矩阵的留白，再在四周补上指定宽度的边距
     */
    public static BitMatrix addQuietZone(BitMatrix input, int quietZone) {
        // Array holds left, top, width and height of the set region; only that region is copied.
        int[] inputEnclosingRectangle = input.getEnclosingRectangle();
        // Each dimension grows by quietZone while the code is shifted by quietZone / 2, e.g. width
        // 250 with zone 18 gives 268 wide with the code at 9..258; an odd zone leaves the right
        // and bottom one unit wider.
        int inputWidth = inputEnclosingRectangle[2] + quietZone;
        int inputHeight = inputEnclosingRectangle[3] + quietZone;
        int outputWidth = inputWidth;
        int outputHeight = inputHeight;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        output.clear();
        for (int x = 0; x < inputEnclosingRectangle[2]; x++) {
            for (int y = 0; y < inputEnclosingRectangle[3]; y++) {
                if (input.get(inputEnclosingRectangle[0] + x, inputEnclosingRectangle[1] + y)) {
                    int offset = quietZone / 2;
                    output.set(x + offset, offset + y);
                }
            }
        }
        return output;
    }

    /**
     * 为二维码嵌入logo
     *
     * @param bitmap
     * @param logo
     * @return
     */
    public static Bitmap overlayBitmap(Bitmap bitmap, Bitmap logo) {
        if (bitmap == null) {
            return null;
        }
        if (logo == null) {
            return bitmap;
        }
        Bitmap resultBitmap = null;
        int mainWidth = bitmap.getWidth();
        int mainHeight = bitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // The logo is scaled so its width is a quarter of the code's, e.g. 400 wide code and 200
        // wide logo give 0.5, drawing it 100 wide.
        float logScale = 1.0f * mainWidth / 4 / logoWidth;
        Bitmap canvasBitmap = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(canvasBitmap);
            //画主图
            canvas.drawBitmap(bitmap, 0, 0, null);
            //画icon
            canvas.scale(logScale, logScale, mainWidth / 2, mainHeight / 2);
            canvas.drawBitmap(logo, (mainWidth - logoWidth) / 2, (mainHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
            resultBitmap = canvasBitmap;
        } catch (Exception e) {
            // On an exception resultBitmap stays null and null is returned.
            e.getStackTrace();
        }
        return resultBitmap;
    }

    /**
     * 以圆角显示图片
     *
     * @param bitmap 需要处理的原图
     * @return 以圆角显示的图片
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The canvas side is the shorter image side plus 20%, e.g. 300x400 gives 300 plus 60, a
        // 360 square with the image drawn at 30,30; the longer side of a non-square image is cut
        // at the canvas edge.
        int canvasWidth = bitmapWidth < bitmapHeight ? bitmapWidth : bitmapHeight;
        int canvasHeight = canvasWidth;

        int margin = (int) (canvasWidth * 0.2);
        canvasWidth += margin;
        canvasHeight += margin;

        Bitmap output = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        //画布设置
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (float) (margin / 2), (float) (margin / 2), paint);

        // DST_ATOP with the white rectangle keeps image pixels inside it, fills the empty margin
        // white, and leaves everything outside the 10-pixel corner arcs transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        RectF rect = new RectF(0, 0, (float) canvasWidth, (float) canvasHeight);
        float round = 10;
        canvas.drawRoundRect(rect, round, round, paint);
        return output;
    }
}
