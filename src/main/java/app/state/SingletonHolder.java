package app.state;

/**
 * Wraps the singleton component returned from SingletonComponent.b().
 */
public final class SingletonHolder {
  public final SingletonComponent singletonComponent;

  public SingletonHolder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
