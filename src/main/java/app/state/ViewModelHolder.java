package app.state;

import builders.ViewModelComponentBuilder;

/**
 * Carries the singleton and retained components used to build view-model dependencies.
 */
public final class ViewModelHolder implements ViewModelComponentBuilder {
  public final ActivityRetainedComponent activityRetainedComponent;

  public final SingletonComponent singletonComponent;

  public ViewModelHolder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
