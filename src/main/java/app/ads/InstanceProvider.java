/*
 * Wraps a fixed object as a provider whose get returns that object.
 */
package app.ads;

import java.util.Objects;

public final class InstanceProvider implements Supplier, LazyValue {
   public static final InstanceProvider EMPTY = new InstanceProvider(null);
   public final Object instance;

   public InstanceProvider(final Object instance) {
      this.instance = instance;
   }

   public static InstanceProvider of(final Object value) {
      // A null value fails here with a NullPointerException carrying this message.
      Object checked = Objects.requireNonNull(value, "instance cannot be null");
      return new InstanceProvider(checked);
   }

   /**
    * Maps null to the shared EMPTY provider, whose get returns null, instead of creating a new
    * wrapper.
    */
   public static InstanceProvider ofNullable(final Object value) {
      InstanceProvider provider;
      if (value == null) {
         provider = EMPTY;
      } else {
         provider = new InstanceProvider(value);
      }

      return provider;
   }

   @Override
   public final Object get() {
      return this.instance;
   }
}
