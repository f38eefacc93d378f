/*
 * A stateless class that serves several interfaces. It creates p0_2 objects through their
 * no-argument constructor, registers encoder pairings on a ub.d_2, converts an IBinder into a
 * u9.z_2, scales a value from g3.n_2.d, and returns ints unchanged. The static d, e, f and g are
 * separate instances, and c is not assigned here.
 */
package androidx.lifecycle;

import android.os.IBinder;
import android.os.IInterface;

public class s0_2 implements r0_2, g3.f0_2, p9.p_2, u9.h_2 {

    public static s0_2 c;

    public static final s0_2 d = new s0_2();

    public s0_2() {
    }

    @Override
    public p0_2 n(Class modelClass) {
        try {
            return (p0_2) modelClass.newInstance();
        } catch (InstantiationException e) {
            // Both reflective failures, such as a class without an accessible no-argument
            // constructor or an abstract class, are wrapped with the class named in the message.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    public void a(tb.a_2 config) {
        // Any other tb.a_2 implementation fails this cast with ClassCastException.
        ub.d_2 encoderConfig = (ub.d_2) config;
        // Classes are registered in pairs that share one encoder; for example, w6.p_2 and w6.j_2
        // both map to w6.c_2.a.
        encoderConfig.a(w6.p_2.class, w6.c_2.a);
        encoderConfig.a(w6.j_2.class, w6.c_2.a);
        encoderConfig.a(w6.t_2.class, w6.f_2.a);
        encoderConfig.a(w6.m_2.class, w6.f_2.a);
        encoderConfig.a(w6.r_2.class, w6.d_2.a);
        encoderConfig.a(w6.k_2.class, w6.d_2.a);
        encoderConfig.a(w6.a_2.class, w6.b_2.a);
        encoderConfig.a(w6.i_2.class, w6.b_2.a);
        encoderConfig.a(w6.s_2.class, w6.e_2.a);
        encoderConfig.a(w6.l_2.class, w6.e_2.a);
        encoderConfig.a(w6.w_2.class, w6.g_2.a);
        encoderConfig.a(w6.o_2.class, w6.g_2.a);
    }

    static {
        e = new s0_2();

        f = new s0_2();
        g = new s0_2();
    }

    public static final s0_2 e;

    public static final s0_2 f;

    public static final s0_2 g;

    @Override
    public int zza(int value) {
        return value;
    }

    @Override
    public Object zza(IBinder binder) {
        int i = u9.y_2.c;
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface(
                "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        // queryLocalInterface returns the in-process implementation when one exists for this
        // descriptor; otherwise the binder is wrapped in u9.x_2.
        return queryLocalInterface instanceof u9.z_2 ? (u9.z_2) queryLocalInterface
                : new u9.x_2(binder);
    }

    @Override
    public Object o(h3.b_2 input, float scale) throws h3.a_2 {
        // For example, d returning 12.0 with a scale of 0.5 yields 6.0.
        return Float.valueOf(g3.n_2.d(input) * scale);
    }

    /**
     * The extras are ignored, so both creation paths behave the same.
     */
    @Override
    public p0_2 g(Class modelClass, j1.e_2 extras) {
        return n(modelClass);
    }
}
