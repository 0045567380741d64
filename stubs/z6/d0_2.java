// Stand-in for firebase-auth's list of provider infos (a sign-in service, not served here).
package z6;

import java.util.List;

public interface d0_2 {
    List a();
}
