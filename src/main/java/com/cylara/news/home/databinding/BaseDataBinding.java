package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the hand-written binding classes of this package (AGP's data-binding compiler
 * does not run here). A binding without variables has nothing to execute. One with variables
 * calls invalidateAll() from its setters and does in executeBindings() by hand what its layout's
 * expressions would do.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  private boolean dirty;

  protected BaseDataBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  protected BaseDataBinding(DataBindingComponent component, View[] roots) {
    super(component, roots[0], 0);
    setRootTag(roots);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** Subclasses with variables bind them after calling this. */
  @Override
  protected void executeBindings() {
    dirty = false;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }
}
