/*
 * Holds a protobuf-style message of two strings and three longs, with the zzd bit mask recording
 * which fields were set. Static setters write a field and its bit, and getters read fields
 * directly. The one defaultInstance, registered with ProtoMessage in the static block, is the
 * prototype for builders and parsing. dispatch answers the generic ProtoMessage operations by
 * number, and parseFrom turns ByteData into an immutable instance.
 */
package app.ads;

import java.io.IOException;

public final class AppInfoMessage extends ProtoMessage implements MessageContract {
   /**
    * Presence bits are 1 package name, 2 session id, 4 start time, 8 end time and 16 duration. For
    * example, setting only the package name and end time leaves 9.
    */
   private int zzd;
   private String zze = "";
   private long zzg;
   private long zzh;
   private static final AppInfoMessage defaultInstance = new AppInfoMessage();
   private String zzf = "";
   private long zzi;

   static {
      ProtoMessage.registerDefault(AppInfoMessage.class, defaultInstance);
   }

   @Override
   public final Object dispatch(final int method, final ProtoMessage message) {
      // Operation numbers start at 1, so method 1 maps to case 0 and yields byte 1. Method 2, or
      // any number outside 1 to 6, yields null; 3 gives the field layout, 4 a fresh instance, 5 a
      // builder and 6 the shared default.
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         return new MessageLayout(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
      case 3:
         return new AppInfoMessage();
      case 4:
         return new DefaultMessageBuilder(0);
      case 5:
         return defaultInstance;
      }
   }

   public static DefaultMessageBuilder newBuilder() {
      return (DefaultMessageBuilder) defaultInstance.createBuilder();
   }

   public static AppInfoMessage getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Returns the shared default itself, the same object that getDefaultInstance returns.
    */
   public static AppInfoMessage getDefaultInstanceCopy() {
      return defaultInstance;
   }

   public static AppInfoMessage parseFrom(final ByteData data, final ExtensionTable extensions) throws InvalidProtoException {
      return (AppInfoMessage) ProtoMessage.parseMessage(defaultInstance, data, extensions);
   }

   public static AppInfoMessage parseFrom(final ByteData data) throws InvalidProtoException {
      // Does the work of parseMessage inline with an empty extension table. A fresh instance is
      // filled by its class's schema, reusing the input's reader when it has one, and is then
      // frozen.
      ProtoMessage prototype = defaultInstance;
      ExtensionTable extensions = ExtensionTable.EMPTY;
      CodedInput input = data.newInput();
      ProtoMessage message = prototype.newEmptyInstance();
      try {
         FieldSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
         CodedInputReader reader = input.reader;
         schema.mergeFrom(message, reader == null ? new CodedInputReader(input) : reader, extensions);
         schema.makeImmutable(message);
      } catch (InvalidProtoException e) {
         // Failures reach callers as InvalidProtoException, unwrapped from an IOException or
         // RuntimeException cause where possible. A RuntimeException without such a cause is
         // rethrown unchanged.
         throw e.fromStream ? new InvalidProtoException(e) : e;
      } catch (MissingFieldsException e) {
         throw new InvalidProtoException(e.getMessage());
      } catch (IOException e) {
         if (e.getCause() instanceof InvalidProtoException) {
            throw (InvalidProtoException) e.getCause();
         }
         throw new InvalidProtoException(e);
      } catch (RuntimeException e) {
         if (e.getCause() instanceof InvalidProtoException) {
            throw (InvalidProtoException) e.getCause();
         }
         throw e;
      }

      try {
         input.checkLastTag(0);
      } catch (InvalidProtoException e) {
         throw e;
      }

      ProtoMessage.makeImmutable(message);
      ProtoMessage.makeImmutable(message);
      return (AppInfoMessage) message;
   }

   public static void setPackageName(final AppInfoMessage message, final String value) {
      // getClass() acts as a null check, throwing NullPointerException before the presence bit or
      // field is touched.
      value.getClass();
      message.zzd |= 1;
      message.zze = value;
   }

   public static void setDurationMillis(final AppInfoMessage message, final long value) {
      message.zzd |= 16;
      message.zzi = value;
   }

   public static void setSessionId(final AppInfoMessage message, final String value) {
      value.getClass();
      message.zzd |= 2;
      message.zzf = value;
   }

   public static void setStartTime(final AppInfoMessage message, final long value) {
      message.zzd |= 4;
      message.zzg = value;
   }

   public static void setEndTime(final AppInfoMessage message, final long value) {
      message.zzd |= 8;
      message.zzh = value;
   }

   public final String getSessionId() {
      return this.zzf;
   }

   public final String getPackageName() {
      return this.zze;
   }

   public final long getEndTime() {
      return this.zzh;
   }

   public final long getStartTime() {
      return this.zzg;
   }

   public final long getDurationMillis() {
      return this.zzi;
   }
}
