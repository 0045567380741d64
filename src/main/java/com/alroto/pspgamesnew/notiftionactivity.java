/*
 * Gate screen that sends the user on to MainActivity once a runtime permission, named by a decoded
 * string, is granted, and asks for it only on devices above Android 12 (API 31, S). On older
 * devices, or when the permission is already held, onCreate forwards at once; otherwise the button
 * requests it, and the launcher's callback forwards on a grant and leaves the screen open on a
 * denial.
 */
package com.alroto.pspgamesnew;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class notiftionactivity extends AppCompatActivity {

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                onPermissionResult(isGranted);
            });
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            Intent intent = new Intent(notiftionactivity.this, MainActivity.class);
            startActivity(intent);
            finish();

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.notificationLayout);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(notiftionactivity.this, TextDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(notiftionactivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        } else{
            Intent intent = new Intent(notiftionactivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        // finish does not stop onCreate, so the button is still wired up even when the activity is
        // already forwarding.
        Button notificationButton = findViewById(ViewIds.notificationButtonId);
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    // Check if the permission is granted
                    if (ContextCompat.checkSelfPermission(notiftionactivity.this, TextDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED)
                    {
                        // Request the permission
                        permissionLauncher.launch(TextDecoder.decode("", ""));
                    }
                }
            }
        });
    }
}
