// Stand-in for firebase-auth's abstract user (a sign-in service, not served here).
package z6;

import android.net.Uri;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.on;
import com.google.firebase.FirebaseApp;

import java.util.List;

public abstract class o_2 extends AbstractSafeParcelable {
    public abstract String M0();

    public abstract String N0();

    public abstract u_2 O0();

    public abstract String P0();

    public abstract Uri Q0();

    public abstract List R0();

    public abstract String S0();

    public abstract String T0();

    public abstract boolean U0();

    public abstract String Z();

    public abstract List Z0();

    public abstract o_2 a1(List list);

    public abstract o_2 b1();

    public abstract FirebaseApp c1();

    public abstract on d1();

    public abstract void e1(on proto);

    public abstract String f1();

    public abstract String g1();

    public abstract void h1(List list);
}
