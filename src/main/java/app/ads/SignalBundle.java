/*
 * Immutable grouping of a signal plan with its tracker and planner; note the constructor takes the
 * tracker before the planner.
 */
package app.ads;

public final class SignalBundle {
   public final SignalPlan plan;
   public final SignalPlanner planner;
   public final SignalTracker tracker;

   public SignalBundle(SignalPlan plan, SignalTracker tracker, SignalPlanner planner) {
      this.plan = plan;
      this.tracker = tracker;
      this.planner = planner;
   }
}
