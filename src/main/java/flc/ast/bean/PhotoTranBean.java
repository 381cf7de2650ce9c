package flc.ast.bean;

import stark.common.other.LanCode;

/**
 * One stored translation (stored as JSON under "PhotoTran" and "CollectTran"). type: 1 text,
 * 2 photo, 3 voice.
 */
public class PhotoTranBean {

    public String id;
    public String imagePath;
    public String leftText;
    public String rightText;
    public LanCode leftLanCode;
    public LanCode rightLanCode;
    public boolean selected;
    public boolean collected;
    public int type;

    public PhotoTranBean(String id, String imagePath, String leftText, String rightText, LanCode leftLanCode,
                         LanCode rightLanCode, boolean selected, boolean collected, int type) {
        this.id = id;
        this.imagePath = imagePath;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftLanCode = leftLanCode;
        this.rightLanCode = rightLanCode;
        this.selected = selected;
        this.collected = collected;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * The source text; deletes and collected marks match on it.
     */
    public String getContent() {
        return leftText;
    }
}
