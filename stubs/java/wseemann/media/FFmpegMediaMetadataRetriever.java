// Stand-in for FFmpegMediaMetadataRetriever (served, but its native FFmpeg libraries cannot load on the JVM): only the members this app calls.
package wseemann.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Stand-in for FFmpegMediaMetadataRetriever 1.0.14 (served, but its static init loads native FFmpeg
 * libraries that cannot load on the JVM): only the members this app calls, delegating to the
 * platform's android.media.MediaMetadataRetriever.
 */
public class FFmpegMediaMetadataRetriever {

    /** Metadata keys are strings here, as in the original; extractMetadata maps them to the platform's ints. */
    public static final String METADATA_KEY_DURATION = "duration";

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            retriever.setDataSource(uri.toString(), new java.util.HashMap<String, String>());
        } else {
            retriever.setDataSource(context, uri);
        }
    }

    /** The frame at the start of the video, or null when none can be decoded. */
    public Bitmap getFrameAtTime() {
        return retriever.getFrameAtTime();
    }

    /** The value for the key, or null for a key the platform retriever does not know or a file without it. */
    public String extractMetadata(String key) {
        if (METADATA_KEY_DURATION.equals(key)) {
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        }
        return null;
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // release() declares IOException on newer platforms
        }
    }
}
