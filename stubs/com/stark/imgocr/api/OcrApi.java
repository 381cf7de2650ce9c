// Stand-in for the maker's OCR API (an OCR server, not served): reads text with Debian's tesseract
// (tesseract-ocr); each non-empty line it prints is one word.
package com.stark.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OcrApi {

    public OcrApi(OcrConfig config) {
        // tesseract runs here: no server account is used.
    }

    /** Blocks until tesseract is done: call off the main thread. */
    public List<OcrRetBean.Word> recognize(Context context, Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png", context.getCacheDir());
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            List<OcrRetBean.Word> words = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) words.add(new OcrRetBean.Word(line.trim()));
            }
            if (process.waitFor() != 0) throw new IOException("tesseract failed");
            return words;
        } finally {
            png.delete();
        }
    }
}
