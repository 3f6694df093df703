/*
 * Links InstallAddonView's play button to its onPlay method. The constructor finds btn_play under
 * source, which must exist, keeps it, and attaches a debounced click listener. unbind clears the
 * target and removes that listener.
 */
package launcher.mcpe.manager.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import launcher.mcpe.manager.R;

public class InstallAddonView_ViewBinding implements Unbinder {
  private InstallAddonView target;

  private View btnPlay;

  @UiThread
  public InstallAddonView_ViewBinding(InstallAddonView target) {
    // Searches the view itself for btn_play.
    this(target, target);
  }

  @UiThread
  public InstallAddonView_ViewBinding(final InstallAddonView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onPlay'");
    btnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops presses from reaching the released view.
    btnPlay.setOnClickListener(null);
    btnPlay = null;
  }
}
