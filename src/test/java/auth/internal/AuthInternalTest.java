/*
 * Robolectric tests for auth.internal covering FirebaseUserImpl's answers from its provider infos
 * and token claims, its anonymous flag, parcel round trips of a user and of UserMetadata,
 * main-looper dispatch in MainThreadExecutor, TokenRefresher's retry, and RecaptchaHelper's
 * fallback result. The helpers create the shared app once, wrap a JSON payload in an unsigned JWT,
 * and marshal or round-trip any Parcelable. Two parcels marshalled to equal bytes count as a whole
 * round trip.
 */
package auth.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.EnrollmentInfo;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AuthInternalTest {

    private static final ProviderUserInfo PRIMARY =
            new ProviderUserInfo("uid-1", "firebase", "Ann", "ann@example.org", "https://example.org/ann.png", "+15550100");
    private static final ProviderUserInfo PASSWORD =
            new ProviderUserInfo("uid-1", "password", "Ann P", "ann@example.org", null, null);

    /**
     * initializeApp throws for a name already registered, so the app is looked up first and built
     * only when missing; tests calling app() then share one instance.
     */
    private static FirebaseApp app() {
        for (FirebaseApp app : FirebaseApp.getApps(RuntimeEnvironment.getApplication())) {
            if (app.getName().equals("auth-test")) {
                return app;
            }
        }
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build();
        return FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), options, "auth-test");
    }

    /** A token record whose ID token is an unsigned JWT with the given payload. */
    private static TokenResponse token(String payloadJson) {
        String payload = Base64.encodeToString(payloadJson.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        // A fixed header segment, the base64url payload and an empty signature after the last dot.
        // JwtDecoder only reads the middle part, so {"firebase":{"tenant":"tenant-7"}} yields a
        // tenant of tenant-7.
        return new TokenResponse("eyJhbGciOiJub25lIn0." + payload + ".", "refresh-1");
    }

    private static byte[] parcelled(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // marshall gives the raw bytes, so two values can be compared byte for byte after the
        // parcel is recycled.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private static <T> T readBack(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position at the end where the creator would
        // read nothing.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void userAnswersFromItsProviderInfos() {
        // PASSWORD comes first in the list, yet the "firebase" info PRIMARY supplies the name,
        // email, phone and photo, and getProviderIds lists only the other provider.
        FirebaseUserImpl user = new FirebaseUserImpl(app(), new ProviderInfoList(Arrays.asList(PASSWORD, PRIMARY)).getProviderInfos());
        assertEquals("Ann", user.getDisplayName());
        assertEquals("ann@example.org", user.getEmail());
        assertEquals("+15550100", user.getPhoneNumber());
        assertEquals(Uri.parse("https://example.org/ann.png"), user.getPhotoUrl());
        assertEquals("uid-1", user.getUid());
        assertEquals("firebase", user.getProviderId());
        assertEquals(Collections.singletonList("password"), user.getProviderIds());
        assertEquals(2, user.getProviderData().size());
        assertEquals(app(), user.getFirebaseApp());
        assertNull(user.getTenantId());

        // The tenant comes from the ID token's firebase.tenant claim, which is why it was null
        // before a token was set; the refresh token is the record's second argument.
        user.setTokenResponse(token("{\"firebase\":{\"tenant\":\"tenant-7\",\"sign_in_provider\":\"password\"}}"));
        assertEquals("tenant-7", user.getTenantId());
        assertEquals("refresh-1", user.getRefreshToken());
    }

    @Test
    public void anonymityFollowsInfoCountAndCustomSignInAndStaysFalse() {
        FirebaseUserImpl user = new FirebaseUserImpl(app(), Collections.singletonList(PRIMARY));
        assertTrue(user.isAnonymous());
        // A token that is no JWT has no claims: no tenant, and no custom sign-in.
        user.setTokenResponse(new TokenResponse("not-a-jwt", null));
        assertNull(user.getTenantId());
        assertTrue(user.isAnonymous());
        // Tracing the flag: one info with no sign-in claim or an anonymous one stays true. A
        // custom sign-in turns it false, and a later anonymous token does not turn it back.
        user.setTokenResponse(token("{\"firebase\":{\"sign_in_provider\":\"anonymous\"}}"));
        assertTrue(user.isAnonymous());
        user.setTokenResponse(token("{\"firebase\":{\"sign_in_provider\":\"custom\"}}"));
        assertFalse(user.isAnonymous());
        user.setTokenResponse(token("{\"firebase\":{\"sign_in_provider\":\"anonymous\"}}"));
        assertFalse(user.isAnonymous());

        // Two infos make the user not anonymous without any token.
        assertFalse(new FirebaseUserImpl(app(), Arrays.asList(PRIMARY, PASSWORD)).isAnonymous());
        // Without a "firebase" entry the first info becomes the primary one.
        FirebaseUserImpl noPrimary = new FirebaseUserImpl(app(), Collections.singletonList(PASSWORD));
        assertEquals("Ann P", noPrimary.getDisplayName());
        assertEquals(Collections.singletonList("password"), noPrimary.getProviderIds());
    }

    @Test
    public void userAndMetadataComeBackWholeFromAParcel() throws JSONException {
        FirebaseUserImpl user = new FirebaseUserImpl(app(), Arrays.asList(PRIMARY, PASSWORD));
        user.setTokenResponse(token("{\"firebase\":{\"tenant\":\"tenant-7\"}}"));
        user.setMetadata(new UserMetadata(1700000000000L, 1600000000000L));
        user.setNewUser(true);
        user.setEnrollmentInfo(new EnrollmentInfo("ann@example.org", "pending-1"));
        // A factor that is not a phone factor, used to show setMultiFactorInfo keeps only the
        // PhoneMultiFactorInfo, so one entry remains.
        MultiFactorInfo otherKind = new MultiFactorInfo() {
            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        };
        user.setMultiFactorInfo(Arrays.asList(new PhoneMultiFactorInfo("factor-1", "+15550100"), otherKind));
        assertEquals(1, user.getMultiFactorInfoList().size());

        FirebaseUserImpl copy = readBack(user, FirebaseUserImpl.CREATOR);
        // Equal bytes show the copy carries everything the writer writes, including tenant,
        // new-user flag, enrollment and factors.
        assertArrayEquals(parcelled(user), parcelled(copy));
        assertEquals("tenant-7", copy.getTenantId());
        assertTrue(copy.isNewUser());
        assertEquals(1, copy.getMultiFactorInfoList().size());

        UserMetadata metadata = new UserMetadata(1700000000000L, 1600000000000L);
        // The same byte check for UserMetadata on its own, then its JSON keys for the two
        // timestamps.
        assertArrayEquals(parcelled(metadata), parcelled(readBack(metadata, UserMetadata.CREATOR)));
        assertEquals(1700000000000L, metadata.toJson().getLong("lastSignInTimestamp"));
        assertEquals(1600000000000L, metadata.toJson().getLong("creationTimestamp"));
    }

    @Test
    public void mainThreadExecutorRunsOnlyWhenTheMainLooperDoes() {
        boolean[] ran = new boolean[1];
        // execute posts to the main looper instead of running inline; Robolectric keeps that
        // looper paused until idle() drains it.
        MainThreadExecutor.getInstance().execute(() -> ran[0] = true);
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void onlyANetworkFailureSchedulesAnotherRefresh() {
        TokenRefresher refresher = new TokenRefresher(app());
        // Draining the refresher's own thread runs the refresh posted by the constructor, leaving
        // nothing queued.
        shadowOf(refresher.handler.getLooper()).idle();
        assertFalse(refresher.handler.hasCallbacks(refresher.refreshTask));

        new RefreshFailureListener(refresher.refreshTask).onFailure(new IllegalStateException("bad token"));
        assertFalse(refresher.handler.hasCallbacks(refresher.refreshTask));
        // A FirebaseNetworkException puts the task back on the handler, unlike the
        // IllegalStateException above, which left the queue empty.
        new RefreshFailureListener(refresher.refreshTask).onFailure(new FirebaseNetworkException("offline"));
        assertTrue(refresher.handler.hasCallbacks(refresher.refreshTask));
    }

    @Test
    public void recaptchaTokenOrAnEmptyResultOnFailure() {
        RecaptchaHelper helper = new RecaptchaHelper();
        Task<RecaptchaResult> failed = helper.awaitToken(Tasks.forException(new Exception("no token")), "signIn");
        Task<RecaptchaResult> succeeded = helper.awaitToken(Tasks.forResult("token-1"), "signIn");
        // The success and failure listeners run on the main thread, so the results exist only
        // after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed.getResult().token);
        assertNull(failed.getResult().action);
        assertEquals("token-1", succeeded.getResult().token);
        assertEquals("signIn", succeeded.getResult().action);
    }
}
