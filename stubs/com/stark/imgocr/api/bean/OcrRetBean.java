// Stand-in for the maker's OCR API result (not served): the lines read, or the error.
package com.stark.imgocr.api.bean;

import java.util.List;

public class OcrRetBean {

    public List<Word> words;
    public String error;

    public static class Word {

        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
