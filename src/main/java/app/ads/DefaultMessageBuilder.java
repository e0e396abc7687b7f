/*
 * Proto builder seeded with the default AppInfoMessage instance; both constructors end in the same
 * super call.
 */
package app.ads;

public final class DefaultMessageBuilder extends ProtoBuilder implements MessageLite {
   public DefaultMessageBuilder() {
      super(AppInfoMessage.getDefaultInstance());
   }

   public DefaultMessageBuilder(int marker) {
      this();
   }
}
