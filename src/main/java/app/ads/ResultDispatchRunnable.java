/*
 * Captures one load error together with its request, response, exception and retry flag. When run
 * on whatever thread it is posted to, it forwards these to the owner's load event handler.
 */
package app.ads;

import android.util.Pair;

import java.io.IOException;

public final class ResultDispatchRunnable implements Runnable {
   public final EventRelay owner;
   public final Pair result;
   public final LoadInfo request;
   public final LoadData response;
   public final IOException exception;
   public final boolean retry;

   public ResultDispatchRunnable(EventRelay owner, Pair result, LoadInfo request, LoadData response, IOException exception, boolean retry) {
      this.owner = owner;
      this.result = result;
      this.request = request;
      this.response = response;
      this.exception = exception;
      this.retry = retry;
   }

   @Override
   public final void run() {
      LoadEventHandler handler = owner.source.handler;
      // The pair must hold an Integer window index first and a PeriodId second. The handler must
      // be a LoadEventDispatcher, or these casts throw.
      int windowIndex = (Integer)result.first;
      PeriodId periodId = (PeriodId)result.second;
      ((LoadEventDispatcher)handler).onLoadError(windowIndex, periodId, request, response, exception, retry);
   }
}
