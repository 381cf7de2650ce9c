// Stand-in for the maker's speech-recognition answer (not served): the recognized text, one
// entry per utterance.
package stark.common.apis.base;

import java.util.List;

public class ShortSpeechRecRet {

    public List<String> result;
}
