// Stand-in for the maker's English dictionary library (not served): one word of the dictionary.
package com.stark.endic.lib.model.bean;

import java.util.List;

public class EnWord {

    public int id;
    public String word_name;
    /** UK and US phonetics. */
    public String ph_en;
    public String ph_am;
    private final List<String> meanList;
    private boolean selected;

    public EnWord(int id, String word_name, String ph_en, String ph_am, List<String> meanList) {
        this.id = id;
        this.word_name = word_name;
        this.ph_en = ph_en;
        this.ph_am = ph_am;
        this.meanList = meanList;
    }

    /** One meaning per part of speech, e.g. "n. 房子，住宅". */
    public List<String> getMeanList() {
        return meanList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Words are equal by id: the screens keep them in sets and remove them by equality. */
    @Override
    public boolean equals(Object o) {
        return o instanceof EnWord && ((EnWord) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
