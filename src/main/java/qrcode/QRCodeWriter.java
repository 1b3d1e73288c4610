/*
 * Turns text into a QR code bitmap. encode checks its arguments, reads error-correction and margin
 * hints, and lets the ZXing Encoder build the module grid; renderMatrix then scales that grid by a
 * whole-number factor and centres it in the requested size.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QRCodeWriter implements Writer {

    /**
     * Each dark module becomes a multiple-by-multiple square; the quiet zone is never drawn, it
     * only enters the size math and so ends up inside the padding.
     */
    private static BitMatrix renderMatrix(QRCode code, int width, int height, int quietZone) {
        ByteMatrix input = code.getMatrix();
        if (input == null)
            throw new IllegalStateException();
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        // Sizes smaller than the code plus margins are raised, so 0x0 gives the minimum: a
        // 21-module code with margin 4 yields 29x29 at scale 1.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Centres the scaled code, e.g. 21 modules with margin 4 in 100x100: multiple = 100/29 =
        // 3, padding = (100 - 63) / 2 = 18.
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int topPadding = (outputHeight - inputHeight * multiple) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty())
            throw new IllegalArgumentException("Found empty contents");
        if (format != BarcodeFormat.QR_CODE)
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        if (width < 0 || height < 0)
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        ErrorCorrectionLevel ecLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION))
                ecLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            if (hints.containsKey(EncodeHintType.MARGIN))
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }
        QRCode code = Encoder.encode(contents, ecLevel, hints);
        return renderMatrix(code, width, height, quietZone);
    }
}
