/*
 * Builds the report post route by encoding the post with the shared post nav type and appending it
 * after "report_post_screen/".
 */
package destinations;

import app.comment.Post;
import post.navigation.types.PostNavArgReader;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * report_post_screen へのルート。
 */
public final class ReportPostRoute implements Direction {
    public final String url;

    public ReportPostRoute(Post post) {
        ReportPostDestination destination = ReportPostDestination.INSTANCE;
        destination = ReportPostDestination.INSTANCE;
        String encodePost = PostNavArgReader.postNavType.encodePost(post);
        // Plain concatenation: the encoded post text follows the "/" as it stands, with no further
        // processing.
        encodePost = "report_post_screen" + "/" + encodePost;
        this.url = encodePost;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
