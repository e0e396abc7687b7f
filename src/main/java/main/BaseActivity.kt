package main

import activity.ActivityInjector
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Activity base that joins the activity to the app's DI graph: it owns the activity component,
 * injects once the context is available, and hands view models the graph's factory.
 */
abstract class BaseActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Lazy, so the component manager is first built when the context listener or the view model
     * factory asks for it.
     */
    private val activityComponentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    /**
     * The listener runs during the activity's onCreate, so injected members are ready once a
     * subclass has called super.onCreate.
     */
    init {
        addOnContextAvailableListener {
            // The flag limits injection to one run per activity instance, however often the
            // listener fires.
            if (!injected) {
                injected = true
                (generatedComponent() as ActivityInjector).injectActivity()
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = activityComponentManager

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory so view models created for this activity get their dependencies
     * from the DI graph.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
