/*
 * Encodes text as a QR code with zxing, paints it black on white into a bitmap of the given size
 * and writes it as a PNG file, answering whether the write worked.
 */
package com.ralrarix.motorfans.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Draws QR codes (zxing). */
public final class QrCodeUtil {

    private QrCodeUtil() {
    }

    /** Writes the QR code of content, width x height pixels, as a PNG at filePath; false if it can't. */
    public static boolean createQRImage(String content, int width, int height, String filePath) {
        // Empty content or a non-positive size gives false before the file is opened, so no file
        // is created for them.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return false;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 1 keeps the quiet zone around the code to one module.
        hints.put(EncodeHintType.MARGIN, 1);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels go row by row: with width 200, cell (3, 2) lands at index 2 * 200 + 3
                    // = 403.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            // PNG is lossless, so the quality of 100 has no effect; a failed write answers false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
