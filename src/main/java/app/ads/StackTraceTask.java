/*
 * Collects a stack-trace signal. collect passes the frames to a reflected method and wraps the
 * returned string in a StackTraceResult. It then writes the value and a state code into the shared
 * signals builder.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StackTraceTask extends ReflectiveSignalTask {
    public final StackTraceElement[] frames;

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // With null frames nothing is invoked or written.
        if (this.frames == null) {
            return;
        }
        Method method = this.method;
        Object[] args = {this.frames};
        // Invoked with a null receiver, so the reflected method is called as a static one.
        String str = (String) method.invoke(null, args);
        StackTraceResult result = new StackTraceResult(str);
        // Writes happen under the builder's lock, with ensureMutable before each. The state is 1
        // when the flag is true, 2 when it is false, and 3 when the result has no flag.
        synchronized (this.builder) {
            this.builder.ensureMutable();
            SignalsMessage.setStackTraceValue((SignalsMessage) this.builder.instance, result.value);
            if (result.hasFlag) {
                this.builder.ensureMutable();
                SignalsMessage.setStackTraceState((SignalsMessage) this.builder.instance, !result.flag.booleanValue() ? 2 : 1);
            } else {
                this.builder.ensureMutable();
                SignalsMessage.setStackTraceState((SignalsMessage) this.builder.instance, 3);
            }
        }
    }

    public StackTraceTask(ReflectionContext context, SignalsBuilder signalsBuilder, int index, StackTraceElement[] frames) {
        super(context, "", "", signalsBuilder, index, 45);
        this.frames = frames;
    }
}
