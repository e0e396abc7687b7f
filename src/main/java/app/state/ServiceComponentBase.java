package app.state;

import hilt.GeneratedComponent;

/**
 * Base type for the singleton component; also carries the Initializer hook.
 */
public abstract class ServiceComponentBase implements Initializer, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {
}
