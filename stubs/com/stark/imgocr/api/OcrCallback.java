// Stand-in for the maker's OCR API callback (not served): code "0" on success, msg the error, object the
// List<OcrRetBean.Word> read (null on error).
package com.stark.imgocr.api;

import androidx.annotation.Nullable;

public interface OcrCallback {

    void onResult(String code, String msg, @Nullable Object object);
}
