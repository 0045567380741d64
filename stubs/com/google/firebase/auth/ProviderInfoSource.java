// Stand-in for firebase-auth's list of provider infos (a sign-in service, not served here).
package com.google.firebase.auth;

import java.util.List;

public interface ProviderInfoSource {
    List getProviderInfos();
}
