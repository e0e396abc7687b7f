package app.state;

/**
 * Pairs the singleton and activity-retained components handed out by
 * ActivityRetainedComponent.a().
 */
public final class ComponentHolder {
  public final ActivityRetainedComponent activityRetainedComponent;

  public final SingletonComponent singletonComponent;

  public ComponentHolder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
