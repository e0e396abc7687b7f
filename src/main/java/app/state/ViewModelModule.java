/*
 * Creates screen view models on demand. The constructor makes twelve SwitchingProviders, each
 * holding this module and an id. getHiltViewModelMap exposes them by class name, and a provider's
 * get() builds its view model through the id switch. No dependency is cached: every get() makes
 * new Analytics2, SoundManager, settings and GameBoard objects from the Context held in the
 * singleton component's ContextModule.
 */
package app.state;

import android.content.Context;

import analytics.Analytics2;
import com.google.common.collect.ImmutableMap;
import com.ixletec.tictactoe.app.BaseViewModel;
import com.ixletec.tictactoe.features.about.viewmodel.AboutScreenViewModel;
import com.ixletec.tictactoe.features.game_result.viewmodel.GameResultScreenViewModel;
import com.ixletec.tictactoe.features.home.viewmodel.HomeScreenViewModel;
import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel;
import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel;
import com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel;
import com.ixletec.tictactoe.features.series.viewmodel.SeriesOptionsScreenViewModel;
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel;
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerOptionsScreenViewModel;
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerResultScreenViewModel;
import com.ixletec.tictactoe.features.splash.viewmodel.SplashScreenViewModel;
import com.ixletec.tictactoe.game.GameBoard;
import com.ixletec.tictactoe.game.SettingsRepository;
import com.ixletec.tictactoe.game.SoundManager;

import javax.inject.Provider;

/**
 * Builds every screen view model. The provider ids 0 to 11 must match the switch cases in
 * SwitchingProvider.get().
 */
public final class ViewModelModule extends ViewModelComponentBase {
  public SwitchingProvider<AboutScreenViewModel> aboutViewModelProvider;

  public SwitchingProvider<BaseViewModel> baseViewModelProvider;

  public SwitchingProvider<GameResultScreenViewModel> gameResultViewModelProvider;

  public SwitchingProvider<HomeScreenViewModel> homeViewModelProvider;

  public SwitchingProvider<MultiplayerGameScreenViewModel> multiplayerGameViewModelProvider;

  public SwitchingProvider<MultiplayerOptionsScreenViewModel> multiplayerOptionsViewModelProvider;

  public SwitchingProvider<SeriesGameScreenViewModel> seriesGameViewModelProvider;

  public SwitchingProvider<SeriesOptionsScreenViewModel> seriesOptionsViewModelProvider;

  public SwitchingProvider<SinglePlayerGameScreenViewModel> singlePlayerGameViewModelProvider;

  public SwitchingProvider<SinglePlayerOptionsScreenViewModel> singlePlayerOptionsViewModelProvider;

  public SwitchingProvider<SinglePlayerResultScreenViewModel> singlePlayerResultViewModelProvider;

  /**
   * Only the singleton component is kept, because every dependency built here comes from its
   * ContextModule's context.
   */
  public final SingletonComponent singletonComponent;

  public SwitchingProvider<SplashScreenViewModel> splashViewModelProvider;

  /**
   * Each id picks the matching case in SwitchingProvider.get(); changing an id here or a case
   * label there changes which view model a key builds. Example: homeViewModelProvider gets id 3,
   * so its get() takes case 3 and returns a HomeScreenViewModel.
   */
  public ViewModelModule(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.aboutViewModelProvider = new SwitchingProvider<>(this, 0);
    this.baseViewModelProvider = new SwitchingProvider<>(this, 1);
    this.gameResultViewModelProvider = new SwitchingProvider<>(this, 2);
    this.homeViewModelProvider = new SwitchingProvider<>(this, 3);
    this.multiplayerGameViewModelProvider = new SwitchingProvider<>(this, 4);
    this.multiplayerOptionsViewModelProvider = new SwitchingProvider<>(this, 5);
    this.seriesGameViewModelProvider = new SwitchingProvider<>(this, 6);
    this.seriesOptionsViewModelProvider = new SwitchingProvider<>(this, 7);
    this.singlePlayerGameViewModelProvider = new SwitchingProvider<>(this, 8);
    this.singlePlayerOptionsViewModelProvider = new SwitchingProvider<>(this, 9);
    this.singlePlayerResultViewModelProvider = new SwitchingProvider<>(this, 10);
    this.splashViewModelProvider = new SwitchingProvider<>(this, 11);
  }

  /**
   * Reads the Context on each call and throws a NullPointerException when it is null, rather than
   * passing null into Analytics2; every call returns a new Analytics2.
   */
  public static Analytics2 provideAnalytics(ViewModelModule $this) {
    Context context = $this.singletonComponent.app.context;
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return new Analytics2(context);
  }

  /**
   * Builds a new SoundManager from a SettingsRepository over the "Settings" preferences plus the
   * Context. The Context field is read and checked twice, once for the preferences and once for
   * the sound manager, and either check throws on null.
   */
  public static SoundManager provideSoundManager(ViewModelModule $this) {
    Context context = $this.singletonComponent.app.context;
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    SettingsPreferences preferences = new SettingsPreferences(context);
    SettingsRepository settings = new SettingsRepository(preferences);
    // A second read of the same field, checked on its own before it goes to SoundManager.
    Context soundContext = $this.singletonComponent.app.context;
    if (soundContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return new SoundManager(settings, soundContext);
  }

  /**
   * Returns an immutable map from view model class name to provider; the providers are this
   * instance's fields, so repeated calls on one module map to the same twelve provider objects.
   */
  @Override
  public final ImmutableMap getHiltViewModelMap() {
    // The expected size, 12, must equal the number of put calls below.
    // Keys are fully qualified class names and must match ViewModelFactories.getViewModelKeys().
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
    builder.put("com.ixletec.tictactoe.features.about.viewmodel.AboutScreenViewModel", this.aboutViewModelProvider);
    builder.put("com.ixletec.tictactoe.app.BaseViewModel", this.baseViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.game_result.viewmodel.GameResultScreenViewModel", this.gameResultViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.home.viewmodel.HomeScreenViewModel", this.homeViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel", this.multiplayerGameViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel", this.multiplayerOptionsViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel", this.seriesGameViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.series.viewmodel.SeriesOptionsScreenViewModel", this.seriesOptionsViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel", this.singlePlayerGameViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerOptionsScreenViewModel", this.singlePlayerOptionsViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerResultScreenViewModel", this.singlePlayerResultViewModelProvider);
    builder.put("com.ixletec.tictactoe.features.splash.viewmodel.SplashScreenViewModel", this.splashViewModelProvider);
    // build() throws IllegalArgumentException if two put calls share a key, so each class name may
    // appear only once.
    return builder.build();
  }

  /**
   * Provider keyed by an int id. get() builds a new view model on every call with no caching, and
   * the unchecked cast is sound only while the id matches the type T given at construction.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ViewModelModule module;

    public final int id;

    @Override
    public final T get() {
      // Example: a provider made with id 8 takes case 8 and returns a new
      // SinglePlayerGameScreenViewModel with its own new GameBoard.
      switch (this.id) {
        case 0:
          {
            // Case 0 needs only analytics, so a null Context fails inside provideAnalytics.
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            return (T) new AboutScreenViewModel(analytics);
          }
        case 1:
          // BaseViewModel takes no dependencies, so this case reads no Context and does not raise
          // the null-Context exception.
          return (T) new BaseViewModel();
        case 2:
          {
            // Analytics is built before the sound manager; both read the Context, so a null
            // Context fails at the first of them.
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            SoundManager soundManager = ViewModelModule.provideSoundManager(module);
            return (T) new GameResultScreenViewModel(analytics, soundManager);
          }
        case 3:
          {
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            // This case inlines the same Context check used in provideSoundManager, but builds
            // only the settings.
            Context context = module.singletonComponent.app.context;
            if (context == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // Same preferences file and repository type that provideSoundManager builds, but with
            // no SoundManager, since the home screen takes only the settings.
            SettingsPreferences preferences = new SettingsPreferences(context);
            SettingsRepository settings = new SettingsRepository(preferences);
            return (T) new HomeScreenViewModel(analytics, settings);
          }
        case 4:
          {
            // Each game screen gets its own new GameBoard, so no two view models built here share
            // a board.
            GameBoard board = new GameBoard();
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            SoundManager soundManager = ViewModelModule.provideSoundManager(module);
            return (T) new MultiplayerGameScreenViewModel(analytics, board, soundManager);
          }
        case 5:
          {
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            return (T) new MultiplayerOptionsScreenViewModel(analytics);
          }
        case 6:
          {
            // Same dependency order as case 4: board, then analytics, then sound manager.
            GameBoard board = new GameBoard();
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            SoundManager soundManager = ViewModelModule.provideSoundManager(module);
            return (T) new SeriesGameScreenViewModel(analytics, board, soundManager);
          }
        case 7:
          {
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            return (T) new SeriesOptionsScreenViewModel(analytics);
          }
        case 8:
          {
            // Unlike cases 4 and 6, the sound manager is built before analytics; both check the
            // Context, so the order only decides which call throws on null.
            GameBoard board = new GameBoard();
            SoundManager soundManager = ViewModelModule.provideSoundManager(module);
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            return (T) new SinglePlayerGameScreenViewModel(analytics, board, soundManager);
          }
        case 9:
          {
            // The options screens, cases 5, 7 and 9, all take only analytics.
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            return (T) new SinglePlayerOptionsScreenViewModel(analytics);
          }
        case 10:
          {
            // Result screens, cases 2 and 10, take analytics and a sound manager but no board.
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            SoundManager soundManager = ViewModelModule.provideSoundManager(module);
            return (T) new SinglePlayerResultScreenViewModel(analytics, soundManager);
          }
        case 11:
          {
            Analytics2 analytics = ViewModelModule.provideAnalytics(module);
            return (T) new SplashScreenViewModel(analytics);
          }
        // An id outside 0 to 11 fails here, at get() time rather than at construction, with the id
        // as the error message.
        default:
          throw new AssertionError(this.id);
      }
    }

    /**
     * Stores the module and id only; nothing is built until get() is called.
     */
    public SwitchingProvider(ViewModelModule module, int id) {
      this.module = module;
      this.id = id;
    }
  }
}
