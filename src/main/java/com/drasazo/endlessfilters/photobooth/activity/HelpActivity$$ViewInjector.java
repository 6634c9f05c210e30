/*
 * Binds the help screen's page indicator and pager views from a source into a HelpActivity target,
 * and clears both references on reset; each lookup fails if the view is absent, then casts it to
 * the field's type.
 */
package com.drasazo.endlessfilters.photobooth.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drasazo.endlessfilters.R;

public class HelpActivity$$ViewInjector<T extends HelpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enddddd_indicator, "field '\u00b5\u00de\u00e7'");
    target.indicator = finder.castView(view, R.id.enddddd_indicator, "field '\u00b5\u00de\u00e7'");
    view = finder.findRequiredView(source, R.id.enddddd_pager, "field '\u00ba\u00a4\u00a2'");
    target.pager = finder.castView(view, R.id.enddddd_pager, "field '\u00ba\u00a4\u00a2'");
  }

  /**
   * Nulling both fields drops the view references; they must not be used again until inject runs.
   */
  @Override public void reset(T target) {
    target.indicator = null;
    target.pager = null;
  }
}
