/*
 * Keeps a LinkedHashMap as an unmodifiable view, so entries keep insertion order and show later
 * changes made to that map.
 */
package app.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImmutableMapBase implements MapBinding {
    public final Map entries;

    public ImmutableMapBase(LinkedHashMap map) {
        this.entries = Collections.unmodifiableMap(map);
    }
}
