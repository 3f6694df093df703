/*
 * Runs a three-page upload wizard. A ViewPager whose adapter builds UploaderActivityFragment,
 * MapsEditFragment and FinalStepFragment sits with a StepsView that marks the completed step under
 * the labels. Next and Skip buttons move between the pages. onCreate sets up the toolbar, then the
 * pager, then the buttons, then the step view. The button listeners read the live pager position
 * through getItem to choose the target page, the completed step and which buttons to show. The
 * activity also serves as the UploaderDelegate for the last page.
 */
package launcher.mcpe.manager.uploader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.anton46.stepsview.StepsView;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.uploader.Listeners.UploaderDelegate;

public class UploaderActivity extends AppCompatActivity implements UploaderDelegate {

    private ViewPager viewPager;
    private Button btnSkip, btnNext;
    private StepsView stepsView;

    private Context context;

    /**
     * Count of pages and steps. The adapter returns it from getCount, and MAX - 1 is the index of
     * the last page.
     */
    private int MAX = 3;

    /**
     * One label per page, so the three entries match MAX.
     */
    private final String[] labels = {"New","Edit", "Upload"};




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.activity_uploader);
        stepsView = findViewById(R.id.stepsView);

        btnSkip = findViewById(R.id.btn_skip);
        btnNext = findViewById(R.id.btn_next);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolBar();

        // setNavigationBtns calls getItem right away, and getItem reads viewPager, so the pager
        // must exist before the buttons are wired.
        setViewPager();

        setNavigationBtns();

        setStepView();
    }

    private void setViewPager(){
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SetUpPagerAdapter(getSupportFragmentManager()));

    }

    private void setStepView(){
        stepsView
                .setLabels(labels).setBarColorIndicator(getResources().getColor(R.color.appirator_title_color))
                .setProgressColorIndicator(getResources().getColor(R.color.orange))
                .setLabelColorIndicator(getResources().getColor(R.color.orange)).setCompletedPosition(0).drawView();
    }


    private void setNavigationBtns(){

        // On page 0, getItem(1) is 1, so Skip starts hidden.
        btnSkip.setVisibility(getItem(1) == 1 ? View.GONE : View.VISIBLE);

        // Each check here uses the target page, because setCurrentItem runs last. From page 0 the
        // target is 1: step 1 is marked and both buttons show. From page 1 the target is 2, which
        // equals MAX - 1, so step 2 is marked and Next hides.
        btnNext.setOnClickListener(v -> {
            stepsView.setCompletedPosition(Math.min(getItem(1), MAX - 1)).drawView();
            btnSkip.setVisibility(getItem(1) == 0 ? View.GONE : View.VISIBLE);
            btnNext.setVisibility(getItem(1) == MAX - 1 ? View.GONE : View.VISIBLE);

            Log.d("1sdfasdfwef", String.valueOf(getItem(1)));

            // On page 2 the target would be 3, and this check keeps the pager where it is.
            if (getItem(1) < MAX) viewPager.setCurrentItem(getItem(1));


        });

        // Moves one page back. From page 1, getItem(1) is 2, so Skip hides as the pager returns to
        // page 0, which becomes the completed step.
        btnSkip.setOnClickListener(v -> {
            btnSkip.setVisibility(getItem(1) == 2 ? View.GONE : View.VISIBLE);
            btnNext.setVisibility(getItem(1) == MAX + 1 ? View.GONE : View.VISIBLE);


            // getItem(-1) is negative only on page 0. There the step and page stay unchanged, but
            // drawView still redraws.
            if (getItem(-1) >= 0) stepsView.setCompletedPosition(getItem(-1));
            Log.d("1sdfasdfwef", String.valueOf(getItem(1)));

            stepsView.drawView();


            if (getItem(-1) >= 0) viewPager.setCurrentItem(getItem(-1));
        });
    }


    /**
     * Returns the current page plus an offset; for example, page 1 with i = -1 gives 0. Because it
     * reads the pager live, results shift once setCurrentItem runs.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }


    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }



    /**
     * FinalStepFragment's done button calls this through the delegate, and it only writes a debug
     * log entry.
     */
    @Override
    public void donePressed() {
        Log.d("", "!!!");
    }




    /**
     * Maps each pager position to its fragment. FragmentPagerAdapter calls getItem only for
     * positions that have no stored fragment yet.
     */
    private class SetUpPagerAdapter extends FragmentPagerAdapter {

        public SetUpPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {

            Fragment fragment;


            switch (pos) {
                case 0:
                    fragment = new UploaderActivityFragment();
                    break;

                case 1:
                    fragment = new MapsEditFragment();
                    break;


                case 2:
                    // The activity is passed as the delegate. If the fragment manager recreates
                    // the fragment, onAttach falls back to the host context instead.
                    fragment = new FinalStepFragment(UploaderActivity.this);
                    break;

                // Paging never requests this, since getCount is 3, but it would return the first
                // page's fragment.
                default:
                    fragment = new UploaderActivityFragment();
                    break;

            }


            return fragment;

        }


        @Override
        public int getCount() {
            // One page per step.
            return MAX;
        }
    }
}
