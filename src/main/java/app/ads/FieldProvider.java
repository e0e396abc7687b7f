/*
 * Provider that returns the held ValueHolder's value field as it stands at each zzb call.
 */
package app.ads;

public final class FieldProvider implements TypedProvider {
   public final ValueHolder field;

   public FieldProvider(ValueHolder field) {
      this.field = field;
   }

   @Override
   public final Object zzb() {
      return this.field.value;
   }
}
