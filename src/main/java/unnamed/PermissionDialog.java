package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: a dialog gives the reason, and its OK button brings up the system
 * request for the permissions not yet granted.
 */
public class PermissionDialog {

    /** Dialog titles: title the first time, message once the user has refused before. */
    public static class Builder {
        public String title;
        public String message;
    }

    public static void show(final Activity activity, String[] permissions, String rationale,
                            Builder builder, PermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(refusedBefore ? builder.message : builder.title)
                .setMessage(rationale)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
