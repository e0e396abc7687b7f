/*
 * Calls a reflected static method with the held params data and a start and end time, parses the
 * returned string into three timing values, and copies them into the inherited client-signals
 * builder. The first value is always written. The second and third are written only when
 * non-negative, so a negative value leaves that timestamp unset. A null params holder makes
 * execute do nothing.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class ParamsUpdateTask extends ReflectionTask {
    public final ParamsHolder params;
    public final long startTime;
    public final long endTime;

    public ParamsUpdateTask(SignalCollector collector, SignalSink sink, int type, ParamsHolder params, long startTime, long endTime) {
        // Both name strings passed up are empty and the trailing code is fixed at 11; the
        // reflected method used in execute is inherited from the superclass.
        super(collector, "", "", sink, type, 11);
        this.params = params;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // core.ReflectionTask
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        ParamsHolder paramsHolder = this.params;
        if (paramsHolder != null) {
            // A null receiver means the reflected method is invoked as a static method.
            String str = (String) method.invoke(null, paramsHolder.data, this.startTime, this.endTime);
            TimingValues timingValues = new TimingValues(str);
            // All writes hold the builder's lock, so the timestamps are set together relative to
            // other code that locks the same builder; ensureMutable runs before each setter.
            synchronized (this.builder) {
                ClientSignalsBuilder builder = this.builder;
                long firstValue = timingValues.first;
                builder.ensureMutable();
                ClientSignals.setFirstTimestamp((ClientSignals) builder.instance, firstValue);
                // Example: parsed values 120, -1 and 300 set the first and third timestamps and
                // skip the second.
                if (timingValues.second >= 0) {
                    ClientSignalsBuilder secondBuilder = this.builder;
                    long secondValue = timingValues.second;
                    secondBuilder.ensureMutable();
                    ClientSignals.setSecondTimestamp((ClientSignals) secondBuilder.instance, secondValue);
                }
                if (timingValues.third >= 0) {
                    ClientSignalsBuilder thirdBuilder = this.builder;
                    long thirdValue = timingValues.third;
                    thirdBuilder.ensureMutable();
                    ClientSignals.setThirdTimestamp((ClientSignals) thirdBuilder.instance, thirdValue);
                }
            }
        }
    }
}
