/*
 * Gives ButterKnife a factory for PreferentialActivity: each bind call builds a new binding, and
 * the returned Unbinder undoes exactly that binding.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PreferentialActivity_ViewBinder implements ViewBinder<PreferentialActivity> {
  @Override
  public Unbinder bind(Finder finder, PreferentialActivity target, Object source) {
    return new PreferentialActivity_ViewBinding<>(target, finder, source);
  }
}
