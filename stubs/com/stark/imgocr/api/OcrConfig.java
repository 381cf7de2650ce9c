// Stand-in for the maker's OCR API settings (not served): the server account; the local OCR needs none.
package com.stark.imgocr.api;

public class OcrConfig {

    public OcrConfig(int type, String apiKey, String secretKey) {
        // The local OCR needs no account.
    }
}
