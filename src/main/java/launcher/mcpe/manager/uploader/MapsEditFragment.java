package launcher.mcpe.manager.uploader;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import launcher.mcpe.manager.R;

/**
 * Page 1 of the uploader pager, the Edit step. It only shows the step's name.
 */
public class MapsEditFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maps_edit, container, false);
    }

}
