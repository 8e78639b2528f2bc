/*
 * Hands a PersonalInfoActivity to PersonalInfoActivity_ViewBinding and returns that binding, so
 * the caller can call unbind on it later.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoActivity_ViewBinder implements ViewBinder<PersonalInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfoActivity target, Object source) {
    return new PersonalInfoActivity_ViewBinding<>(target, finder, source);
  }
}
