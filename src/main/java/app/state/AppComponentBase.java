package app.state;

import activity.ActivityInjector;
import hilt.GeneratedComponent;
import lifecycle.ActivityFactoryEntryPoint;
import lifecycle.ViewModelKeysEntryPoint;

/**
 * Application-level entry points for activity injection and view-model factories.
 */
public abstract class AppComponentBase implements ActivityInjector, ActivityFactoryEntryPoint, ViewModelKeysEntryPoint, GeneratedComponent {
}
