// Stand-in for the maker's OCR entry point (not served): holds the OCR API the screens use.
package ocr;

import com.stark.imgocr.api.OcrApi;

public class ImgOcrEntry {

    public static OcrApi ocrApi;
}
