/*
 * Tests AppUtils' static helpers under Robolectric. Navigation and share intents are read back
 * from the shadow's queue of started activities, and the market fallback is steered by registering
 * which view intents resolve. The preference flags, clipboard, package check and HTML parsing are
 * checked by their results. Each test gets a fresh application, so preferences start at their
 * defaults.
 */
package com.obrevan.sampuransuryanamskar.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.obrevan.sampuransuryanamskar.Acatiny.HomeActivity;
import com.obrevan.sampuransuryanamskar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openHomeActivityStartsHomeAsNewTaskClearingTop() {
        AppUtils.openHomeActivity(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // Compared with equals, not masked, so any extra flag on the intent would also fail the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void shareAppStartsChooserOfTextSend() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.shareApp(activity);

        // The send intent is wrapped in a chooser, so its fields are checked on the intent nested
        // under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.send_to), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/*", send.getType());
        assertEquals(app.getString(R.string.share_app_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.share_app_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Builds the same kind of view intent that the package manager is told to resolve, keyed by
     * URL.
     */
    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void openMarketPageFallsBackToDeveloperPageWithoutStoreApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checks on, starting an intent that nothing resolves fails instead of being
        // recorded. The test therefore steers openMarketPage by which URLs it makes resolvable.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                view(AppUtils.developerPageUrl), new ResolveInfo());

        AppUtils.openMarketPage(activity);
        // Only the developer page resolves here, so that is the page started;
        // getNextStartedActivity also takes it off the queue.
        assertEquals(AppUtils.developerPageUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                view(AppUtils.marketSearchUrl), new ResolveInfo());
        // Once the market search URL resolves too, it is the one started, so the market page wins
        // whenever both are available.
        AppUtils.openMarketPage(activity);
        assertEquals(AppUtils.marketSearchUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void copyToClipboardLabelsTheClipShareCopy() {
        AppUtils.copyToClipboard(app, "Prayer Pose");

        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals(app.getString(R.string.share_copy), clip.getDescription().getLabel().toString());
        assertEquals("Prayer Pose", clip.getItemAt(0).getText().toString());
    }

    @Test
    public void preferenceFlagsHaveTheirDefaultsAndReadBackWhatIsSet() {
        // A fresh application has no stored values, so these are the defaults: first launch true,
        // the Vad flag false.
        assertTrue(AppUtils.isFirstTimeLaunch(app));
        assertFalse(AppUtils.isVad(app));

        AppUtils.setFirstTimeLaunch(false, app);
        AppUtils.setVad(true, app);
        assertFalse(AppUtils.isFirstTimeLaunch(app));
        assertTrue(AppUtils.isVad(app));
    }

    @Test
    public void isPackageInstalledTellsInstalledFromUnknown() {
        // The app's own package always counts as installed; a name that no package has gives
        // false, not an exception.
        assertTrue(AppUtils.isPackageInstalled(app, app.getPackageName()));
        assertFalse(AppUtils.isPackageInstalled(app, "com.example.absent"));
    }

    @Test
    public void fromHtmlStylesTheSeededDescription() {
        // Item 2's seeded description wraps "palms together" in b tags. fromHtml drops the tags
        // and marks that range with a StyleSpan.
        Spanned text = AppUtils.fromHtml(new DatabaseHelper(app).getItemById(2).Description);

        assertEquals("Stand upright, palms together at the chest.", text.toString());
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals("palms together", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());
    }

    @Test
    public void buildAdRequestBuildsARequest() {
        // AdRequest is a stub here, so this only checks that the builder chain returns an object.
        assertNotNull(AppUtils.buildAdRequest());
    }
}
