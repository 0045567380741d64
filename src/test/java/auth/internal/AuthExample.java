/*
 * Prints instead of asserting, so its output shows what FirebaseUserImpl reports for a user whose
 * infos are a "firebase" one and a "google.com" one, and whether that survives a Parcel. The app
 * is registered under its own name, "example", which keeps it apart from the default app.
 */
package auth.internal;

import android.os.Parcel;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The example of auth.internal (mvn -q test -Dtest=AuthExample): a user built from two provider
 * infos, what it says of them, and the same user parcelled and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthExample {

    @Test
    public void example() {
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("example").build(), "example");
        FirebaseUserImpl user = new FirebaseUserImpl(app, Arrays.asList(
                new ProviderUserInfo("uid-1", "firebase", "Ann", "ann@example.org", "https://example.org/ann.png", null),
                new ProviderUserInfo("uid-1", "google.com", "Ann G", "ann@example.org", null, null)));
        // Metadata is set before parcelling so the read-back line can print it as JSON.
        user.setMetadata(new UserMetadata(1700000000000L, 1600000000000L));
        System.out.println("name: " + user.getDisplayName() + ", email: " + user.getEmail() + ", photo: " + user.getPhotoUrl());
        System.out.println("uid: " + user.getUid() + ", providers: " + user.getProviderIds() + ", anonymous: " + user.isAnonymous());

        Parcel parcel = Parcel.obtain();
        // The write leaves the position at the end; setDataPosition(0) below rewinds so CREATOR
        // reads from the start.
        user.writeToParcel(parcel, 0);
        System.out.println("parcelled: " + parcel.dataSize() + " bytes");
        parcel.setDataPosition(0);
        FirebaseUserImpl copy = FirebaseUserImpl.CREATOR.createFromParcel(parcel);
        // recycle comes after the read, since the copy must be fully built from the parcel first.
        parcel.recycle();
        System.out.println("read back: " + copy.getDisplayName() + ", providers: " + copy.getProviderIds() + ", anonymous: " + copy.isAnonymous()
                + ", metadata: " + ((UserMetadata) copy.getMetadata()).toJson());
    }
}
