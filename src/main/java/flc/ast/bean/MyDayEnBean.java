package flc.ast.bean;

/**
 * A daily sentence: its picture and its English and Chinese text.
 */
public class MyDayEnBean {

    public int id;
    public int imageResId;
    public String enText;
    public String cnText;

    public MyDayEnBean(int id, int imageResId, String enText, String cnText) {
        this.id = id;
        this.imageResId = imageResId;
        this.enText = enText;
        this.cnText = cnText;
    }
}
