package app.state;

import hilt.GeneratedComponent;
import lifecycle.ViewModelFactory;

/**
 * Base type exposing the view-model provider map.
 */
public abstract class ViewModelComponentBase implements ViewModelFactory.MapEntryPoint, GeneratedComponent {
}
