/*
 * A LinearLayout that shows R.layout.help_install_map and hands a fixed string to a
 * YouTubeVideoStarter when its play button is pressed. The XML constructor inflates the layout and
 * binds the click through ButterKnife. The one-argument constructor does neither, so a view made
 * in code stays empty. Until setYouTubeVideoStarter is called, presses have no effect.
 */
package launcher.mcpe.manager.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.interfaces.YouTubeVideoStarter;

public class InstallMapView extends LinearLayout {

    private static final String TAG = InstallMapView.class.getSimpleName();

    /**
     * Sent unchanged to showVideo on each play press.
     */
    String youtubeLink = "W4hTJybfU7s";

    YouTubeVideoStarter youTubeVideoStarter;


    public InstallMapView(Context context) {
        super(context);
        init();
    }

    public InstallMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.help_install_map, this, true);
        ButterKnife.bind(this);

        init();
    }

    public void init(){

    }



    public void setYouTubeVideoStarter(YouTubeVideoStarter youTubeVideoStarter) {
        this.youTubeVideoStarter = youTubeVideoStarter;
    }

    @OnClick(R.id.btn_play)
    void onPlay(){
        // Presses with no starter set, or with null set, are dropped.
        if (youTubeVideoStarter != null) youTubeVideoStarter.showVideo(youtubeLink);
    }

}
