/*
 * Static helpers shared across the app: public link strings and flags, an HTML parser shim, an ad
 * request builder, window and intent shortcuts, clipboard and package checks, and two stored
 * boolean settings. The four preference methods all open the same private SharedPreferences file
 * named by R.string.preference_file_key. A value written by setFirstTimeLaunch or setVad is
 * therefore what isFirstTimeLaunch or isVad later read back. The class keeps no state beyond its
 * public static fields, which any caller may overwrite. The intent helpers hand the work to the
 * system and return at once.
 */
package com.obrevan.sampuransuryanamskar.database;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.obrevan.sampuransuryanamskar.Acatiny.HomeActivity;
import com.obrevan.sampuransuryanamskar.R;

public class AppUtils {

    public static Typeface primaryFont;
    public static Typeface secondaryFont;

    public static boolean fontLoaded = false;


    public static String websiteUrl="https://www.noweb.com";
    public static String phoneNumber="0000000000";

    public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.example.app";
    public static String marketSearchUrl = "market://search?q=pub:ExamplePublisher";

    public static String developerPageUrl = "http://play.google.com/store/apps/developer?id=ExamplePublisher";

    public static String supportEmail = "developer@mail.example";

    public static boolean debugEnabled = false;
    public static boolean adsEnabled = true;


    /**
     * Picks the Html.fromHtml overload by API level. From Android N on, the two-argument form with
     * FROM_HTML_MODE_LEGACY gives the same spacing as the older single-argument call used below N.
     */
    public static Spanned fromHtml(String html){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else{
            return Html.fromHtml(html);
        }
    }

    /**
     * Returns a plain request with no targeting or test-device settings, so every caller gets the
     * same default ad request.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }



    /**
     * requestWindowFeature has to run before the activity calls setContentView, or Android throws,
     * so call this early in onCreate.
     */
    public static void setFullscreen(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same search falls back to the web developer page over
     * http. A failure on that second launch is not caught.
     */
    public static void openMarketPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(marketSearchUrl)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(developerPageUrl)));
        }
    }

    /**
     * Replaces whatever the system clipboard held with text, labelled by the R.string.share_copy
     * string.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.share_copy), text);
        clipboard.setPrimaryClip(clip);
    }

    public static void setFirstTimeLaunch(boolean isFirstTime, Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("IS_FIRST_TIME_LAUNCH", isFirstTime);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context. CLEAR_TOP closes any
     * activities stacked above an existing HomeActivity, so the user lands on it instead of a
     * second copy.
     */
    public static void openHomeActivity(Context context) {
        Intent intHome = new Intent(context, HomeActivity.class);
        intHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intHome);
    }


    public static void setVad(boolean isVad, Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("VAD", isVad);
        editor.commit();
    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so reaching the next
     * line means it is installed.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Defaults to true, so a fresh install reads true until setFirstTimeLaunch(false) has been
     * committed.
     */
    public static boolean isFirstTimeLaunch(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                context.getString(
                        R.string.preference_file_key), Context.MODE_PRIVATE);
        return pref.getBoolean("IS_FIRST_TIME_LAUNCH", true);
    }
    


    /**
     * Opens a chooser titled by R.string.send_to for a text share with a fixed subject and body.
     * Any exception is logged under the caller's class name instead of reaching the caller.
     */
    public static void shareApp(Context context) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share_app_subject));
            i.putExtra(Intent.EXTRA_TEXT,  context.getResources().getString(R.string.share_app_text));

            i.setType("text/*");
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(Intent.createChooser(i, context.getResources().getString(R.string.send_to)));

        } catch (Exception e) {
            Log.e(context.getClass().getSimpleName(), "Error writing bitmap", e);
        }

    }

    /**
     * Shows a modal notice that only its button can close. setCancelable(false) blocks the back
     * key and outside taps, and the empty listener is enough because the button dismisses the
     * dialog on its own. The context has to be able to host a window, such as an Activity.
     */
    public static void showDisclaimerDialog(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        builder.setMessage(context.getResources().getString(R.string.disclaimer))
                .setTitle(context.getResources().getString(R.string.disclaimer_title))
                .setCancelable(false)
                .setPositiveButton(R.string.msg_disclaimer_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Defaults to false until setVad(true, ...) has been committed to the shared preference file.
     */
    public static boolean isVad(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                context.getString(
                        R.string.preference_file_key), Context.MODE_PRIVATE);
        return pref.getBoolean("VAD", false);

    }

}
