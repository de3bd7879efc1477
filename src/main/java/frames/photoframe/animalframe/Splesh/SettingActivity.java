/*
 * Settings screen that wires its rows to actions in onCreate: back, a more-apps screen, rating
 * through a market URI, sharing a recommendation text, opening the privacy page, and an update
 * check. The version label is filled from the package's own PackageInfo. The update check runs
 * through AppUpdaterUtils. Its listener shows an update dialog when a newer version exists, shows
 * a toast when the app is current, and only logs on failure. All work happens in click handlers,
 * and no state is kept between taps.
 */
package frames.photoframe.animalframe.Splesh;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import frames.photoframe.animalframe.More.PlayStoreActivity;
import frames.photoframe.animalframe.R;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.UpdateClickListener;

public class SettingActivity extends BaseActivity {
    public ImageView backButton;
    public ImageView moreButton;
    public RelativeLayout rateLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout updateLayout;
    public TextView versionText;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.backButton = (ImageView) findViewById(R.id.back_setting);
        this.moreButton = (ImageView) findViewById(R.id.more_setting);
        this.rateLayout = (RelativeLayout) findViewById(R.id.rate_ll);
        this.shareLayout = (RelativeLayout) findViewById(R.id.share_ll);
        this.privacyLayout = (RelativeLayout) findViewById(R.id.pripolice_ll);
        this.updateLayout = (RelativeLayout) findViewById(R.id.update_ll);
        this.versionText = (TextView) findViewById(R.id.version);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SettingActivity.this.onBackPressed();
            }
        });
        try {
            // Reads this app's own package; on NameNotFoundException the trace is printed and the
            // label keeps its layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.versionText.setText("Version " + pInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Increases the shared AdManager.clickCount before opening the more-apps screen,
                // as the back path in CreationShareActivity also does.
                AdManager.clickCount++;


                SettingActivity.this.startActivity(new Intent(SettingActivity.this, PlayStoreActivity.class));
            }
        });
        this.rateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder marketUri = new StringBuilder("market://details?id=");
                marketUri.append(SettingActivity.this.getApplicationContext().getPackageName());
                intent.setData(Uri.parse(marketUri.toString()));
                // The rating screen is launched only when at least one activity resolves the
                // market URI; otherwise the tap does nothing, and no ActivityNotFoundException is
                // raised.
                if (SettingActivity.this.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
                    SettingActivity.this.startActivity(intent);
                }
            }
        });
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", SettingActivity.this.getString(R.string.app_name));
                // The %s is replaced by this app's package name, so the shared text points at the
                // store page for this app.
                intent.putExtra("android.intent.extra.TEXT", String.format("Let me recommend you this application \nhttps://play.google.com/store/apps/details?id=%s", SettingActivity.this.getApplicationContext().getPackageName()));
                // A chooser lets the user pick the target app for each share.
                SettingActivity.this.startActivity(Intent.createChooser(intent, "choose one"));
            }
        });
        this.privacyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SettingActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy")));
            }
        });
        this.updateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new AppUpdaterUtils is built at every tap, so each tap runs a separate check.
                AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(SettingActivity.this);
                appUpdaterUtils.withListener(new AppUpdaterUtils.UpdateListener() {
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        Log.d("Latest Version", update.getLatestVersion());
                        Log.d("Latest Version Code", String.valueOf(update.getLatestVersionCode()));
                        Log.d("Release notes", update.getReleaseNotes());
                        Log.d("URL", String.valueOf(update.getUrlToDownload()));
                        Log.d("Is update available?", Boolean.toString(isUpdateAvailable.booleanValue()));
                        if (isUpdateAvailable.booleanValue()) {
                            // The dialog can be dismissed with back or an outside tap; its update
                            // button is handled by UpdateClickListener, which receives the dialog
                            // as well.
                            final Dialog dialog = new Dialog(SettingActivity.this, R.style.UserDialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.dialog_update);
                            ((LinearLayout) dialog.findViewById(R.id.update_btn_layout)).setOnClickListener(new UpdateClickListener(SettingActivity.this, dialog));
                            dialog.show();
                            // Returning here skips the up-to-date toast when an update is offered.
                            return;
                        }
                        Toast.makeText(SettingActivity.this, "Your App Is Upto Date !", Toast.LENGTH_SHORT).show();
                    }

                    public void onFailed(AppUpdaterError info) {
                        // A failed check is only logged, and the user sees no message.
                        Log.d("AppUpdater Error", "Something went wrong");
                    }
                });
                // The check starts here, and its result arrives later through the listener set
                // above.
                appUpdaterUtils.start();
            }
        });
    }


}
