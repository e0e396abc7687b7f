/*
 * View-model-level builder that passes the singleton and activity-retained components on to a new
 * ViewModelModule.
 */
package app.state;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelHolder implements ViewModelComponentBuilder {
  public final ActivityRetainedComponent activityRetainedComponent;

  public final SingletonComponent singletonComponent;

  public ViewModelHolder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * The handle is dropped; no view model built by ViewModelModule takes a SavedStateHandle, so
   * returning this only keeps the builder chain going.
   */
  @Override
  public ViewModelHolder savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  /**
   * The lifecycle is dropped the same way, and this is returned for chaining.
   */
  @Override
  public ViewModelHolder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  /**
   * Each call builds a fresh module with its own twelve providers.
   */
  @Override
  public ViewModelModule build() {
    return new ViewModelModule(singletonComponent, activityRetainedComponent);
  }
}
