/*
 * Binds the views of an inflated tutorial layout into a TutorialVideoView: inject looks up the
 * caption text and the video texture by id under the given source and casts each to its field's
 * type, failing if either is absent, while reset sets both fields back to null.
 */
package com.drasazo.endlessfilters.photobooth.view;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasazo.endlessfilters.R;

public class TutorialVideoView$$ViewInjector<T extends TutorialVideoView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enddddd_caption, "field '\u00e6\u00de\u00a5'");
    target.captionView = finder.castView(view, R.id.enddddd_caption, "field '\u00e6\u00de\u00a5'");
    view = finder.findRequiredView(source, R.id.enddddd_video, "field '\u00e6\u00de\u00aa'");
    target.videoView = finder.castView(view, R.id.enddddd_video, "field '\u00e6\u00de\u00aa'");
  }

  @Override public void reset(T target) {
    target.captionView = null;
    target.videoView = null;
  }
}
