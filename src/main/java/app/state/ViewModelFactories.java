/*
 * Activity-level component that supplies view model creation. It offers a fixed set of view model
 * class names and an internal factory factory built from those names plus a ViewModelHolder. The
 * holder's build() yields a ViewModelModule whose map holds one provider per name. Every holder it
 * creates shares this component's singleton and activity-retained components.
 */
package app.state;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelFactories extends AppComponentBase {
  public final ActivityRetainedComponent activityRetainedComponent;

  public final SingletonComponent singletonComponent;

  public ViewModelFactories(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The keys and the holder go into the factory together, so every name in the keys needs a
    // provider in the map of the module that the holder builds.
    ImmutableSet keys = getViewModelKeys();
    // Each call builds a new holder, so each factory ends up with its own ViewModelModule and
    // provider objects.
    ViewModelHolder builder = new ViewModelHolder(singletonComponent, activityRetainedComponent);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
  }

  /**
   * Twelve names, one per provider in ViewModelModule's map; ImmutableSet.of keeps only one copy
   * of a repeated name, so a duplicate would shrink the set with no error.
   */
  @Override
  public final ImmutableSet getViewModelKeys() {
    // These names must match the keys in ViewModelModule.getViewModelMap().
    return ImmutableSet.of("com.ixletec.tictactoe.features.about.viewmodel.AboutScreenViewModel", "com.ixletec.tictactoe.app.BaseViewModel", "com.ixletec.tictactoe.features.game_result.viewmodel.GameResultScreenViewModel", "com.ixletec.tictactoe.features.home.viewmodel.HomeScreenViewModel", "com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel", "com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel", "com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel", "com.ixletec.tictactoe.features.series.viewmodel.SeriesOptionsScreenViewModel", "com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel", "com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerOptionsScreenViewModel", "com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerResultScreenViewModel", "com.ixletec.tictactoe.features.splash.viewmodel.SplashScreenViewModel");
  }

  /**
   * Does nothing; no members are injected into the activity here.
   */
  @Override
  public final void injectActivity() {
  }

  /**
   * A new holder per call, each sharing the same singleton and activity-retained components.
   */
  @Override
  public final ViewModelHolder getViewModelComponentBuilder() {
    return new ViewModelHolder(singletonComponent, activityRetainedComponent);
  }
}
