package launcher.mcpe.manager.uploader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.uploader.Listeners.UploaderDelegate;

/**
 * Last page of the uploader pager. It only forwards the done button press to the delegate given at
 * construction, or to the host activity when the fragment manager recreates it.
 */
public class FinalStepFragment extends Fragment {

    private UploaderDelegate delegate;

    private Context context;
    private Button doneBtn;


    /**
     * The delegate must be non-null by the time the button is pressed, because the click handler
     * calls it directly.
     */
    public FinalStepFragment(UploaderDelegate delegate) {
        this.delegate = delegate;
    }

    public FinalStepFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (delegate == null) delegate = (UploaderDelegate) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_final_step, container, false);


        doneBtn = rootView.findViewById(R.id.doneBtn);
        doneBtn.setOnClickListener(view -> {
            delegate.donePressed();
        });

        return rootView;
    }

}
