/*
 * Runs a reflected static method on the list pending in a shared holder and records that method's
 * integer result as a status on a message builder.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class ReflectiveUpdateTask extends ReflectiveTask {
    public final ListHolder listHolder;

    public ReflectiveUpdateTask(SignalClient owner, TaskHandler handler, int id, ListHolder list) {
        super(owner, "", "", handler, id, 94);
        this.listHolder = list;
    }

    // Hands the pending list to the reflected method and stores the mapped result.
    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        Method method = this.method;
        Object[] args = new Object[1];
        ListHolder holder = this.listHolder;
        List list = (List) holder.items;
        // The holder is reset before the invoke, so a batch taken here is not handed out again by
        // a later run.
        holder.items = Collections.emptyList();
        args[0] = list;
        // The result is unboxed to int, so the method must return a non-null Integer.
        int count = (Integer) method.invoke(null, args);
        synchronized (this.builder) {
            MessageBuilder builder = this.builder;
            int value = SharedModule.toStatusCode(count);
            // ensureMutable must precede the write to builder.instance; the builder's lock is held
            // for both steps.
            builder.ensureMutable();
            SignalInfo.setStatus((SignalInfo) builder.instance, value);
        }
    }
}
