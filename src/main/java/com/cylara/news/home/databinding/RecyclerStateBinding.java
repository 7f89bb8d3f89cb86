/*
 * Binds a feed row that shows a nested list. setModel and setListener, called directly or through
 * setVariable, store the row's model and click listener and schedule a rebind. executeBindings
 * then feeds the model's items into a NewsFeedListAdapter on the row's RecyclerView. The adapter
 * is created lazily and reused across rebinds until a different listener arrives.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter;
import com.cylara.news.news.ui.model.RecyclerStateModel;

/**
 * A feed row that holds a nested list (RecyclerStateModel as the model variable), whose scroll
 * state RecyclerStateViewHolder keeps in the model. The nested list shows the model's items
 * through a NewsFeedListAdapter with the row's listener.
 */
public abstract class RecyclerStateBinding extends BaseDataBinding {
  public final RecyclerView recyclerView;

  @Nullable private RecyclerStateModel mModel;
  @Nullable private NewsFeedListAdapter.OnItemClickListener mListener;

  protected RecyclerStateBinding(DataBindingComponent component, View root) {
    super(component, root);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  @Nullable
  public RecyclerStateModel getModel() {
    return mModel;
  }

  public void setModel(@Nullable RecyclerStateModel model) {
    mModel = model;
    invalidateAll();
  }

  public void setListener(@Nullable NewsFeedListAdapter.OnItemClickListener listener) {
    // A different listener drops the current adapter, because the adapter receives the listener
    // when it is constructed; the next executeBindings then builds a fresh one. Setting the same
    // listener again keeps the adapter and its contents.
    if (listener != mListener) recyclerView.setAdapter(null);
    mListener = listener;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Ids other than model and listener return false, so the framework knows this binding did not
    // take the variable.
    if (variableId == BR.model) {
      setModel((RecyclerStateModel) value);
    } else if (variableId == BR.listener) {
      setListener((NewsFeedListAdapter.OnItemClickListener) value);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // Nothing is bound until both the model and the listener are set, so either setter may come
    // first; a null model leaves the previous list on screen.
    if (mModel == null || mListener == null) return;
    // Only the first bind after a reset creates an adapter; later binds submit the model's current
    // items to that same adapter.
    if (recyclerView.getAdapter() == null) {
      recyclerView.setAdapter(new NewsFeedListAdapter(getLifecycleOwner(), mListener));
    }
    ((NewsFeedListAdapter) recyclerView.getAdapter()).submitList(mModel.getItems());
  }
}
