/*
 * Builds the register voice screen route with three query parameters: the previous question index,
 * the page offset and currentPage. The index, the only nullable one, leads with "?" and the other
 * two follow with "&" keys. The route is built in two steps, first through TextBuilders.build and
 * then through BuilderFinisher.finish.
 */
package destinations;

import builders.BuilderFinisher;
import texts.TextBuilders;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * register_voice_screen へのルート。
 */
public final class RegisterVoiceRoute implements Direction {
    public final String url;

    public RegisterVoiceRoute(Integer previousQuestionIndex, float pageOffset, boolean currentPage) {
        RegisterVoiceScreenDestination destination = RegisterVoiceScreenDestination.instance;
        destination = RegisterVoiceScreenDestination.instance;
        // An index of 2 gives "2"; a null index becomes the fixed placeholder, so the first query
        // value is never null.
        String value = previousQuestionIndex != null ? previousQuestionIndex.toString() : null;
        if (value == null) {
            value = "%02null%03";
        }
        String questionKey = "?previousQuestionIndex=";
        String offsetKey = "&pageOffset=";
        Float boxedOffset = pageOffset;
        // The offset prints with Float.toString, so 0.5f gives "0.5".
        String value2 = boxedOffset != null ? boxedOffset.toString() : null;
        if (value2 == null) {
            value2 = "%02null%03";
        }
        String route = "register_voice_screen";
        String pageKey = "&currentPage=";
        Boolean boxedPage = currentPage;
        String value3 = boxedPage != null ? boxedPage.toString() : null;
        if (value3 == null) {
            value3 = "%02null%03";
        }
        // The first step covers only the name, the index and the offset, and currentPage is left
        // out here.
        route = TextBuilders.build(route, questionKey, value, offsetKey, value2);
        pageKey = "&currentPage=";
        // The partial route from the first step is passed with "&currentPage=" and the boolean
        // text, and the result becomes url.
        String result = BuilderFinisher.finish(route, pageKey, value3);
        this.url = result;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
