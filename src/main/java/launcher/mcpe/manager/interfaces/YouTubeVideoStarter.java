package launcher.mcpe.manager.interfaces;

/**
 * Shows a YouTube video. The screen that places a help view hands its own starter in.
 */
public interface YouTubeVideoStarter {
    void showVideo(String youtubeLink);
}
