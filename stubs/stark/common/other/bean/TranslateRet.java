// Stand-in for the maker's translation answer (stark framework, not served): the translated text.
package stark.common.other.bean;

public class TranslateRet {

    private final String result;

    public TranslateRet(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
