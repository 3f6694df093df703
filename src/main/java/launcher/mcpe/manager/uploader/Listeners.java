package launcher.mcpe.manager.uploader;

/**
 * Callbacks between the uploader's pages and the activity that hosts them.
 */
public class Listeners {

    /**
     * Implemented by UploaderActivity; the final step calls it when done is pressed.
     */
    public interface UploaderDelegate {
        void donePressed();
    }
}
