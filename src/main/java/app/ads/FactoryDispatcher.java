/*
 * Builds one of several objects chosen by the type code, usually from the value its source
 * provider supplies.
 */
package app.ads;

public final class FactoryDispatcher implements Supplier {
   public final int type;
   public final Provider source;

   public FactoryDispatcher(final Provider source, final int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object get() {
      switch (this.type) {
         case 0:
            return new EventReporter((EventSink) this.source.get());
         case 1:
            return new CacheHandle(((CacheEntry) this.source.get()).value);
         case 2:
            // Here the source itself is cast, not its get() result. Format type 3 gives
            // REWARDED_INTERSTITIAL, and any other value gives REWARD_BASED_VIDEO_AD.
            return ((AdRequestHolder) this.source).getConfig().formatInfo.type == 3
                  ? AdType.REWARDED_INTERSTITIAL
                  : AdType.REWARD_BASED_VIDEO_AD;
         case 3: {
            String requestId = (String) this.source.get();
            RequestParams params = new RequestParams();
            params.values.put("request_id", requestId);
            return params;
         }
         case 4: {
            // Type 4 never reads source.
            AdExecutor executor = AdExecutors.BACKGROUND;
            Checks.notNull(executor);
            return new SignalLoader(executor);
         }
         // Any type above 4, or a negative one, falls through to the status reporter.
         default:
            return new StatusReporter((ResponseStatus) this.source.get());
      }
   }
}
