/*
 * Turns a parent graph (pb0), a component (vb0), a config module (yg0) and a view module (hf0)
 * into a graph of providers, then hands out objects built from them. Each qc2 field is made by
 * wrapping a factory with hc2.b. Many factories take earlier fields as inputs, so the
 * constructor's order is a dependency order: a field must be assigned before any factory that
 * reads it. The z0 holder lets outerFactory be built before the delegate it reaches exists, which
 * closes a cycle. Methods n, r, s and t all call u, which builds a fresh xj0 on each call.
 */
package f2;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class tb0 extends cf0 {
    /**
     * The parent passed to the constructor; its providers feed many factories, and n takes its
     * background executor from i.m.
     */
    public final pb0 i;
    /**
     * The component passed to the constructor; n, r, s and u also read its providers and fields
     * directly rather than through a factory.
     */
    public final vb0 j;
    public final c9.c1_2 d;
    public final hf0 e;
    public final yg0 f;
    public final g52 g;
    public final tf h;
    public final zg0 k;
    public final qc2 l;
    public final qc2 m;
    public final qc2 n;
    public final qc2 o;
    public final qc2 p;
    public final qc2 q;
    public final qc2 r;
    public final qc2 s;
    public final qc2 t;
    public final rf0 u;
    public final qc2 v;
    public final qc2 w;
    public final qc2 x;
    public final ch0 y;
    public final bh0 z;
    public final qc2 A;
    public final jf0 B;
    public final qc2 C;
    public final qc2 D;
    public final qc2 E;
    public final qc2 F;
    public final qc2 G;
    public final qc2 H;
    public final qc2 I;
    public final qc2 J;
    public final qc2 K;
    public final qc2 L;
    public final qc2 M;
    public final qc2 N;
    public final qc2 O;
    public final qc2 P;
    public final qc2 Q;
    public final qc2 R;
    public final qc2 S;
    public final qc2 T;
    public final qc2 U;
    public final qc2 V;
    public final qc2 W;
    public final qc2 X;
    public final qc2 Y;
    public final qc2 Z;
    public final qc2 s0;
    public final qc2 t0;
    public final qc2 u0;
    public final qc2 v0;
    public final qc2 w0;
    public final qc2 x0;
    public final qc2 y0;
    public final gc2 z0;
    public final qc2 A0;
    public final qc2 B0;
    public final qc2 C0;
    public final qc2 D0;
    public final qc2 E0;
    public final qc2 F0;
    public final qc2 G0;

    public tb0(pb0 parent, vb0 component, yg0 configModule, hf0 viewModule) {
        this.i = parent;
        this.j = component;
        // d is shared by m, X and metadataFactory, so all three see the same instance.
        this.d = new c9.c1_2();
        // This tf instance is used only by stateFactory; h is a second, separate tf instance kept
        // as a field for D0.
        tf module = new tf();
        this.e = viewModule;
        this.f = configModule;
        this.g = new g52();
        this.h = new tf();
        // k wraps configModule and is an input to most providers below, so it is built before any
        // of them.
        this.k = new zg0(configModule);
        this.l = hc2.b(new je0(component.K, this.k, parent.r0, 3));
        this.m = hc2.b(new rh0(this.d, this.l, 1));
        this.n = hc2.b(new jd0(parent.s0, 1));
        this.o = hc2.b(new me0(this.k, 0));
        this.p = hc2.b(new je0(parent.h, this.o, e9.b_2.k, 0));
        this.q = hc2.b(new l30(parent.g, this.p, 1));
        this.r = hc2.b(new ge0(this.p, this.n, qm1.g, 0));
        this.s = hc2.b(new fe0(this.n, this.q, parent.m, this.r, parent.o, 0));
        // sharedProvider is passed as the second input to many of the factories below.
        kk sharedProvider = he1.l;
        this.t = hc2.b(new ke0(this.s, this.o));
        // u is shared by stateFactory, C and outerFactory.
        this.u = new rf0(viewModule);
        if0 stateFactory = new if0(module, new st0(this.u), 3);
        int ignored = oc2.c;
        {
            // In each block like this one, the number passed to ll1.g matches how many entries
            // that list then receives; here 2 providers and 3 collection providers.
            List providers = ll1.g(2);
            List collectionProviders = ll1.g(3);
            collectionProviders.add(component.f1);
            collectionProviders.add(component.g1);
            providers.add(this.m);
            collectionProviders.add(this.t);
            providers.add(stateFactory);
            // v is read by n and o, which cast its value to uj0.
            this.v = hc2.b(new qd0(new oc2(providers, collectionProviders), 1));
        }
        // w is an input to x, H, L, M, S, U, Z, w0 and innerFactory, and n reads it directly as
        // the handler.
        this.w = hc2.b(ll1.g);
        this.x = hc2.b(new ci0(this.w, parent.m, 0));
        this.y = new ch0(configModule);
        this.z = new bh0(configModule);
        this.A = hc2.b(new ku0(parent.Q, parent.R, this.k, this.z, component.G0, 3));
        this.B = new jf0(viewModule);
        this.C = hc2.b(new yd0(parent.g, parent.m, parent.k, this.y, this.k, component.P0, this.A, this.B,
                this.u, parent.O, component.Q0, parent.k0, component.G0, component.k1));
        {
            l30 clickFactory = new l30(this.C, sharedProvider, 2);
            List providers = ll1.g(3);
            List collectionProviders = ll1.g(2);
            providers.add(component.h1);
            collectionProviders.add(component.i1);
            collectionProviders.add(component.j1);
            providers.add(this.x);
            providers.add(clickFactory);
            this.D = hc2.b(new rc0(new oc2(providers, collectionProviders), 2));
        }
        this.E = hc2.b(new gu0(parent.g, parent.j0, parent.S, this.y, this.k, parent.Q, 0));
        // E, sharedProvider and F are inputs to G here, and also to K, u0 and x0 through other
        // factory classes.
        this.F = hc2.b(new f01(parent.g, parent.j0, this.y, this.k, parent.Q, parent.l, component.i));
        this.G = hc2.b(new ie0(this.E, sharedProvider, this.F, 2));
        this.H = hc2.b(new bi0(this.w, parent.m, 0));
        {
            xa0 impressionFactory = new xa0(this.C, sharedProvider, 1);
            List providers = ll1.g(5);
            List collectionProviders = ll1.g(2);
            providers.add(component.l1);
            providers.add(component.m1);
            collectionProviders.add(component.n1);
            collectionProviders.add(component.o1);
            providers.add(this.G);
            providers.add(this.H);
            providers.add(impressionFactory);
            this.I = hc2.b(new qc0(new oc2(providers, collectionProviders), 2));
        }
        this.J = hc2.b(new cg0(parent.g, this.u, this.k, parent.h, 0));
        ro0 viewFactory = new ro0(viewModule, this.J, 1);
        this.K = hc2.b(new je0(this.E, sharedProvider, this.F, 2));
        this.L = hc2.b(new wa0(this.w, parent.m, 2));
        this.M = hc2.b(new xh0(this.w, parent.m, 1));
        {
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.t1);
            providers.add(this.M);
            // N also takes k; eventFactory and closeFactory both read N.
            this.N = hc2.b(new kk0(new oc2(providers, collectionProviders), this.k, 0));
        }
        cx0 eventFactory = new cx0(this.N, sharedProvider, 2);
        xh0 loadFactory = new xh0(this.C, sharedProvider, 0);
        // O reuses s and o, the same pair that t already combines.
        this.O = hc2.b(new ie0(this.s, sharedProvider, this.o, 0));
        {
            List providers = ll1.g(7);
            List collectionProviders = ll1.g(3);
            providers.add(component.p1);
            providers.add(component.q1);
            collectionProviders.add(component.r1);
            collectionProviders.add(component.s1);
            providers.add(viewFactory);
            providers.add(this.K);
            providers.add(this.L);
            providers.add(eventFactory);
            providers.add(loadFactory);
            collectionProviders.add(this.O);
            // P has 7 providers and 3 collection providers; W, l, r, s and t all read it.
            this.P = hc2.b(new qg0(new oc2(providers, collectionProviders), 1));
        }
        this.Q = hc2.b(new di0(this.k, parent.R, 1));
        {
            wa0 resultFactory = new wa0(this.Q, sharedProvider, 1);
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.u1);
            providers.add(resultFactory);
            this.R = hc2.b(new lg0(new oc2(providers, collectionProviders), 2));
        }
        this.S = hc2.b(new di0(this.w, parent.m, 0));
        {
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.v1);
            providers.add(this.S);
            this.T = hc2.b(new hd0(new oc2(providers, collectionProviders), 3));
        }
        this.U = hc2.b(new xa0(this.w, parent.m, 2));
        {
            fh0 closeFactory = new fh0(this.N, sharedProvider, 0);
            List providers = ll1.g(2);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.A1);
            providers.add(this.U);
            providers.add(closeFactory);
            this.V = hc2.b(new lg0(new oc2(providers, collectionProviders), 1));
        }
        // W combines k, P and V; u reads W, and overlayFactory and viewStateFactory take it as an
        // input.
        this.W = hc2.b(new eg0(this.k, this.P, this.V, 0));
        this.X = hc2.b(new sh0(this.d, this.l, 1));
        this.Y = hc2.b(new eh0(this.D, 0));
        {
            za0 metadataFactory = new za0(this.d, this.Y, 2);
            this.Z = hc2.b(new l30(this.w, parent.m, 3));
            List providers = ll1.g(2);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.C1);
            providers.add(metadataFactory);
            providers.add(this.Z);
            this.s0 = hc2.b(new ld0(new oc2(providers, collectionProviders), 1));
        }
        {
            List providers = ll1.g(0);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.D1);
            this.t0 = hc2.b(new in0(new oc2(providers, collectionProviders)));
        }
        this.u0 = hc2.b(new ge0(this.E, sharedProvider, this.F, 1));
        {
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(0);
            providers.add(this.u0);
            this.v0 = hc2.b(new rc0(new oc2(providers, collectionProviders), 3));
        }
        this.w0 = hc2.b(new uh0(this.w, parent.m, 1));
        // mergedFactory is declared outside the block so that y0 can use it after the block ends.
        mj0 mergedFactory;
        {
            vh0 videoFactory = new vh0(this.C, sharedProvider, 0);
            List providers = ll1.g(2);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.E1);
            providers.add(this.w0);
            providers.add(videoFactory);
            mergedFactory = new mj0(new oc2(providers, collectionProviders));
        }
        this.x0 = hc2.b(new t20(this.E, sharedProvider, this.F, 3));
        {
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(0);
            providers.add(this.x0);
            this.y0 = hc2.b(new nj0(mergedFactory, new oc2(providers, collectionProviders), sharedProvider, parent.k, 0));
        }
        of0 overlayFactory = new of0(viewModule, this.W, 0);
        ya0 stateViewFactory = new ya0(viewModule, this.J, 1);
        nf0 contextFactory = new nf0(component.K, parent.h, this.k, component.n);
        yh0 displayFactory = new yh0(this.C, sharedProvider, 0);
        // The arguments match the calls that follow: 8 calls to b and 4 calls to a.
        v1.r0_2 setBuilder = new v1.r0_2(8, 4);
        setBuilder.b(component.w1);
        setBuilder.b(component.x1);
        setBuilder.b(component.y1);
        setBuilder.a(component.G1);
        setBuilder.a(component.H1);
        setBuilder.a(component.I1);
        setBuilder.b(component.z1);
        setBuilder.a(overlayFactory);
        setBuilder.b(stateViewFactory);
        setBuilder.b(contextFactory);
        setBuilder.b(this.X);
        setBuilder.b(displayFactory);
        // compositeFactory joins viewModule with the set built above and becomes an input to
        // innerFactory.
        if0 compositeFactory = new if0(viewModule, setBuilder.d(), 0);
        bj0 dependentFactory = new bj0(this.k, new ah0(configModule), component.M0, this.z, component.o);
        ak0 collectionFactory;
        {
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.K1);
            providers.add(component.L1);
            collectionFactory = new ak0(new oc2(providers, collectionProviders));
        }
        zh0 innerFactory = new zh0(this.y, this.k, this.v, compositeFactory, component.J1, dependentFactory, this.w,
                collectionFactory);
        kf0 firstModuleFactory = new kf0(viewModule);
        lf0 secondModuleFactory = new lf0(viewModule);
        // z0 is created empty and handed to outerFactory while its content is still unset.
        this.z0 = new gc2();
        ef0 outerFactory = new ef0(innerFactory, component.K, firstModuleFactory, this.B, this.u, secondModuleFactory,
                component.M1, this.R, this.z0, parent.m);
        // delegateFactory wraps outerFactory through mf0, so outerFactory can reach
        // delegateFactory only through z0; binding z0 afterwards closes that cycle.
        ku0 delegateFactory = new ku0(component.K, component.F1, component.n, new mf0(outerFactory), parent.S, 2);
        // the delegate may only be bound once
        if (this.z0.a != null) {
            throw new IllegalStateException();
        }
        this.z0.a = delegateFactory;
        za0 viewStateFactory = new za0(viewModule, this.W, 1);
        this.A0 = hc2.b(new lg0(new pf0(parent.g, component.n), 0));
        iu0 renderFactory = new iu0(viewModule, this.A0);
        this.B0 = hc2.b(new r20(this.s, sharedProvider, this.o, 1));
        {
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(3);
            collectionProviders.add(component.O1);
            collectionProviders.add(viewStateFactory);
            providers.add(renderFactory);
            collectionProviders.add(this.B0);
            this.C0 = hc2.b(new ge0(component.K, new oc2(providers, collectionProviders), this.k, 2));
        }
        // D0 uses the h instance and parent.t0; E0 then combines g with D0.
        this.D0 = hc2.b(new cj0(this.h, component.K, parent.h, this.k, parent.t0));
        this.E0 = hc2.b(new ai0(this.g, component.K, this.D0, 0));
        {
            qf0 paidFactory = new qf0(viewModule, component.R0, 0);
            List providers = ll1.g(1);
            List collectionProviders = ll1.g(1);
            collectionProviders.add(component.P1);
            providers.add(paidFactory);
            this.F0 = hc2.b(new qc0(new oc2(providers, collectionProviders), 3));
        }
        // G0 combines 17 inputs, including I, D, s0, C0, s, E0, D0, F0 and T; q returns its value.
        this.G0 = hc2.b(new nt0(this.I, this.D, component.N1, this.s0, component.B1, parent.m, this.C0, this.s,
                this.E0, this.D0, parent.O, this.F0, parent.Q, parent.R, parent.S, parent.l, this.T));
    }

    /**
     * n builds a df0 in two stages: first a base lc from config-module values, listeners, events
     * and a reporter, then it adds the context, view-module parts, the R signals, a lazy handle on
     * z0 and the parent's executor.
     */
    @Override
    public final df0 n() {
        cg1 request = (cg1) this.f.c;
        tf.g(request);
        vf1 target = (vf1) this.f.d;
        tf.g(target);
        uj0 listeners = (uj0) this.v.zzb();
        xj0 events = u();
        te1 parentNode = this.j.a.o;
        // f.d is read a second time here, for the reporter.
        vf1 sameTarget = (vf1) this.f.d;
        tf.g(sameTarget);
        String label = (String) this.f.e;
        f21 tracker = (f21) this.j.M0.zzb();
        xf1 config = this.f.a();
        String value = (String) this.j.o.zzb();
        // The reporter is built from the target, the label in f.e, the M0 tracker, f.a() and the
        // value from the component's o provider.
        zi0 reporter = new zi0(sameTarget, label, tracker, config, value);
        vk0 handler = (vk0) this.w.zzb();
        // The 2 matches one r call and one q call.
        rr1 setBuilder = new rr1(2);
        setBuilder.r(this.j.a.g);
        wv0 monitor = (wv0) this.j.x.zzb();
        g50 executor = h50.a;
        tf.g(executor);
        // The monitor is paired with executor h50.a in an rm0.
        setBuilder.q(new rm0(monitor, executor));
        sr1 entries = setBuilder.s();
        zj0 listenerSet = new zj0(entries);
        lc base = new lc(request, target, listeners, events, parentNode, reporter, handler, listenerSet);
        Context context = (Context) this.j.K.zzb();
        wf1 controller = this.e.c;
        tf.g(controller);
        View view = this.e.b;
        tf.g(view);
        hf0 module = this.e;
        c90 owner = module.d;
        mg0 adapter = module.a;
        lp0 delegate = (lp0) this.j.c.d;
        tf.g(delegate);
        ym0 signals = (ym0) this.R.zzb();
        // z0 was filled with delegateFactory in the constructor, so the handle wraps that binding.
        dc2 lazyDelegate = hc2.a(this.z0);
        Executor backgroundExecutor = (Executor) this.i.m.zzb();
        return new df0(base, context, controller, view, owner, adapter, delegate, signals, lazyDelegate, backgroundExecutor);
    }

    /**
     * r and s pass the same ten values in the same order and differ only in the class they build;
     * each call runs u again.
     */
    public final r51 r() {
        return new r51((dj0) this.I.zzb(), (vm0) this.T.zzb(), (pj0) this.P.zzb(), (vj0) this.D.zzb(), u(),
                (gl0) this.j.B1.zzb(), (ik0) this.s0.zzb(), (hn0) this.t0.zzb(), (cl0) this.v0.zzb(),
                (lj0) this.y0.zzb());
    }

    public final v51 s() {
        return new v51((dj0) this.I.zzb(), (vm0) this.T.zzb(), (pj0) this.P.zzb(), (vj0) this.D.zzb(), u(),
                (gl0) this.j.B1.zzb(), (ik0) this.s0.zzb(), (hn0) this.t0.zzb(), (cl0) this.v0.zzb(),
                (lj0) this.y0.zzb());
    }

    /**
     * u gathers entries into one rr1 sized 12, which matches 8 q calls and 4 r calls, and lets the
     * view module turn the result into an xj0.
     */
    public final xj0 u() {
        hf0 module = this.e;
        int ignored = sr1.e;
        rr1 session = new rr1(12);
        session.q((rm0) this.j.w1.zzb());
        session.q((rm0) this.j.x1.zzb());
        session.q((rm0) this.j.y1.zzb());
        wu0 source = (wu0) this.j.u.zzb();
        g50 executor = h50.a;
        tf.g(executor);
        // The set from g52.f pairs source with executor h50.a.
        Set listenerSet = g52.f(source, executor);
        tf.g(listenerSet);
        session.r(listenerSet);
        session.r(this.j.a.f);
        Set emptySet = Collections.emptySet();
        tf.g(emptySet);
        session.r(emptySet);
        session.q((rm0) this.j.z1.zzb());
        dg0 tracker = (dg0) this.W.zzb();
        // Executors differ by entry: h50.f for tracker W and the ff0 entry, h50.e for reporter J,
        // and h50.a for the listener set and loader C.
        g50 otherExecutor = h50.f;
        Set watcherSet = Collections.singleton(new rm0(tracker, otherExecutor));
        tf.g(watcherSet);
        session.r(watcherSet);
        bg0 reporter = (bg0) this.J.zzb();
        session.q(new rm0(reporter, h50.e));
        Context context = (Context) this.j.K.zzb();
        z40 settings = (z40) this.i.b.c;
        tf.g(settings);
        vf1 target = (vf1) this.f.d;
        tf.g(target);
        ig1 info = this.j.b.b;
        tf.g(info);
        // The ff0 entry combines the context, the parent's settings, the target from f.d and the
        // component's info.
        session.q(new rm0(new ff0(context, settings, target, info), otherExecutor));
        session.q((rm0) this.X.zzb());
        xd0 loader = (xd0) this.C.zzb();
        session.q(new rm0(loader, executor));
        // The view module turns the assembled set into the xj0 returned here.
        return module.a(session.s());
    }

    @Override
    public final pj0 l() {
        return (pj0) this.P.zzb();
    }

    public final uj0 o() {
        return (uj0) this.v.zzb();
    }

    public final sm0 p() {
        return (sm0) this.C0.zzb();
    }

    public final lt0 q() {
        return (lt0) this.G0.zzb();
    }

    public final x51 t() {
        dj0 events = (dj0) this.I.zzb();
        pj0 loader = (pj0) this.P.zzb();
        ym0 bid = (ym0) this.R.zzb();
        sm0 manager = (sm0) this.C0.zzb();
        ee0 controller = (ee0) this.s.zzb();
        return new x51(events, loader, bid, manager, controller);
    }
}
