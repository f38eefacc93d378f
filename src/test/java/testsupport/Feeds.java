package testsupport;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import files.AssetUtils;

/**
 * The splash's fetches as it stores them in app storage: the headlines (news-headlines.json) and
 * the popular videos (yvideos-mpopular.json), each published ten days ago.
 */
public final class Feeds {
    private Feeds() {
    }

    /** Headlines 1..count: "Headline i" from "Source i" at https://news-feed.example/article-i. */
    public static void storeHeadlines(int count) {
        StringBuilder articles = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            articles.append(i > 1 ? "," : "").append("{\"source\":{\"name\":\"Source ").append(i)
                    .append("\"},\"title\":\"Headline ").append(i)
                    .append("\",\"url\":\"https://news-feed.example/article-").append(i)
                    .append("\",\"publishedAt\":\"").append(tenDaysAgo()).append("\"}");
        }
        AssetUtils.writeFile(RuntimeEnvironment.getApplication(),
                "{\"status\":\"ok\",\"totalResults\":" + count + ",\"articles\":[" + articles + "]}", "news-headlines.json");
    }

    /** Videos 1..count: "Video i" (id vidi) of "Channel i", with 1500 * i views. */
    public static void storeVideos(int count) {
        StringBuilder videos = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            videos.append(i > 1 ? "," : "").append("{\"id\":\"vid").append(i).append("\",\"snippet\":{\"title\":\"Video ")
                    .append(i).append("\",\"channelTitle\":\"Channel ").append(i).append("\",\"publishedAt\":\"")
                    .append(tenDaysAgo()).append("\",\"thumbnails\":{}},\"statistics\":{\"viewCount\":\"")
                    .append(1500 * i).append("\"}}");
        }
        AssetUtils.writeFile(RuntimeEnvironment.getApplication(), "{\"videosList\":[" + videos + "]}", "yvideos-mpopular.json");
    }

    private static String tenDaysAgo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - 10 * 24 * 60 * 60 * 1000L));
    }
}
