/*
 * Robolectric tests of the shared library's entry points. They cover ActivityStarter intents and
 * extras, the upgrade and download dialogs, the loading dialogs, the account utilities backed by a
 * fake content provider, and DES and FileReader. Before each test, the @Before method takes a
 * fresh application and a started plain Activity as the caller. backend, click and waitFor come
 * from AppTestBase. Started intents, broadcasts and toasts are checked through Robolectric shadows
 * instead of real launches.
 */
package com.garrira.maryuntvlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrira.maryuntvlib.bean.UpgradeInfo;
import com.garrira.maryuntvlib.utils.ActivityStarter;
import com.garrira.maryuntvlib.utils.DES;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.maryuntvlib.utils.parsexml.FileReader;
import com.garrira.maryuntvlib.view.DownloadFileDialog;
import com.garrira.maryuntvlib.view.LoadingDialog;
import com.garrira.maryuntvlib.view.LoadingDialogVideo;
import com.garrira.maryuntvlib.view.NewVersionDialog;
import com.garrira.postools.AppTestBase;
import com.garrira.tv.account.GarriraTVAccountUtils;
import com.google.gson.Gson;

import backend.BackendServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shared library's public calls, made as another app of the maker would make them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest extends AppTestBase {
    /**
     * Two extras in IntentParamBean's JSON form; the tests read a as "1" and b as "2" from the
     * started intents.
     */
    private static final String PARAMS = "[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"b\",\"value\":\"2\"}]";
    private Application app;
    private Activity caller;

    @Before
    public void caller() {
        app = RuntimeEnvironment.getApplication();
        // setup drives the activity through create, start and resume, so it can start activities
        // and show dialogs.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void activityStarterStartsAppsWithTheirExtras() {
        ComponentName launcher = new ComponentName("com.example.tv", "com.example.tv.Home");
        // Registers a fake launchable activity; it resolves by package name only when it has both
        // the activity entry and a MAIN/LAUNCHER filter.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);

        // Starting by package name should resolve to that launcher activity and copy each extra
        // onto the intent.
        ActivityStarter.startActivityByPackageName(caller, "com.example.tv", PARAMS);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertEquals("1", started.getStringExtra("a"));

        ActivityStarter.startActivityByClassName(caller, "com.example.tv", "com.example.tv.Home", PARAMS);
        started = shadowOf(caller).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertEquals("2", started.getStringExtra("b"));

        // Extras from both JSON lists land on one intent: c comes from the second list and a from
        // PARAMS.
        ActivityStarter.startActivityByAction(caller, "com.example.OPEN", PARAMS, "[{\"key\":\"c\",\"value\":\"3\"}]");
        started = shadowOf(caller).getNextStartedActivity();
        assertEquals("com.example.OPEN", started.getAction());
        assertEquals("3", started.getStringExtra("c"));
        assertEquals("1", started.getStringExtra("a"));

        ActivityStarter.startActivityByBroadcast(caller, "com.example.NOTIFY", PARAMS);
        // Broadcasts are recorded on the application, not the activity, so the first one recorded
        // there is read.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.example.NOTIFY", broadcast.getAction());
        assertEquals("2", broadcast.getStringExtra("b"));

        // The quotes in the URL check that it reaches the url extra unchanged; the asserted action
        // is the library's fixed web-view action.
        ActivityStarter.startActivityUrl(caller, "http://example.com/a?b=\"c\"", null);
        started = shadowOf(caller).getNextStartedActivity();
        assertEquals("com.garrira.laobaner.wev_view", started.getAction());
        assertEquals("http://example.com/a?b=\"c\"", started.getStringExtra("url"));
    }

    @Test
    public void activityStarterTellsWhenAnAppCannotBeOpened() {
        // No activity is registered for this package, so a failure toast and no started activity
        // are expected.
        ActivityStarter.startActivityByPackageName(caller, "com.example.missing", PARAMS);
        assertEquals("打开应用失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    /**
     * Builds UpgradeInfo through Gson as a reply would; the description is HTML, so the dialog
     * text is expected to begin with the words, not the tag.
     */
    private static UpgradeInfo upgrade(String mandatory, String path) {
        return new Gson().fromJson("{\"versionMandatoryUpgrade\":\"" + mandatory + "\",\"downloadPath\":\"" + path
                + "\",\"versionDescInfo\":\"<b>新功能</b><br>修复\"}", UpgradeInfo.class);
    }

    private NewVersionDialog newVersion(UpgradeInfo info) {
        NewVersionDialog dialog = new NewVersionDialog(caller);
        // Shown first so its views exist; setUpgradeInfo then fills them and receives the
        // FileProvider authority that the install intent uses later.
        dialog.show();
        dialog.setUpgradeInfo(info, "com.garrira.postools.fileprovider");
        return dialog;
    }

    @Test
    public void upgradeDownloadsTheApkAndOffersItsInstall() {
        // An optional upgrade ("F") that points at the test backend's download path.
        NewVersionDialog dialog = newVersion(upgrade("F", backend.baseUrl() + "/download/app.apk"));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_version_info)).getText().toString().startsWith("新功能"));
        // The forced-upgrade notice stays hidden for an optional upgrade.
        assertFalse(dialog.findViewById(R.id.tv_force_upgrade).isShown());
        click(dialog.findViewById(R.id.btn_upgrade));
        // Pressing upgrade closes this dialog and opens a DownloadFileDialog, which is then
        // fetched as the latest dialog.
        assertFalse(dialog.isShowing());
        DownloadFileDialog download = (DownloadFileDialog) ShadowDialog.getLatestDialog();
        TextView title = (TextView) download.findViewById(R.id.tv_download_title);
        // The download finishes later, so the test waits for the title text instead of asserting
        // at once.
        waitFor(() -> "下载完成".equals(title.getText().toString()));
        assertEquals(app.getString(R.string.to_install), ((TextView) download.findViewById(R.id.tv_to_install)).getText().toString());
        Button install = (Button) download.findViewById(R.id.btn_install);
        assertEquals("安装更新", install.getText().toString());
        click(install);
        // Install goes through the application's started activities and is expected to use a
        // content URI with the given authority and the APK MIME type.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.garrira.postools.fileprovider", view.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", view.getType());
    }

    @Test
    public void upgradeOptionsAndAFailedDownloadsRetry() throws Exception {
        // An empty download path does no harm when only cancel is pressed.
        NewVersionDialog optional = newVersion(upgrade("F", ""));
        click(optional.findViewById(R.id.btn_cancel));
        assertFalse(optional.isShowing());

        // The server is started and stopped at once, so its address has nothing behind it and the
        // download must fail.
        BackendServer gone = new BackendServer(0);
        gone.stop();
        NewVersionDialog mandatory = newVersion(upgrade("T", gone.baseUrl() + "/download/app.apk"));
        // A mandatory upgrade ("T") shows the notice and removes cancel entirely: GONE, not just
        // invisible.
        assertTrue(mandatory.findViewById(R.id.tv_force_upgrade).isShown());
        assertEquals(View.GONE, mandatory.findViewById(R.id.btn_cancel).getVisibility());
        click(mandatory.findViewById(R.id.btn_upgrade));
        DownloadFileDialog download = (DownloadFileDialog) ShadowDialog.getLatestDialog();
        TextView title = (TextView) download.findViewById(R.id.tv_download_title);
        // The same button installs after a success and retries after a failure.
        Button retry = (Button) download.findViewById(R.id.btn_install);
        waitFor(() -> "下载失败".equals(title.getText().toString()));
        assertEquals("重新下载", retry.getText().toString());
        // Retry resets the title to the downloading text right away, before the second failure
        // arrives.
        click(retry);
        assertEquals("正在下载更新", title.getText().toString());
        waitFor(() -> "下载失败".equals(title.getText().toString()));
    }

    @Test
    public void loadingDialogsShowAndCloseOnBack() {
        // Theme 0 makes the dialog take the context's default dialog theme.
        LoadingDialog loading = new LoadingDialog(caller, 0);
        loading.show();
        assertNotNull(loading.findViewById(R.id.pb_common_loading));
        // Back on the plain loading dialog closes only the dialog; the caller keeps running.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
        assertFalse(caller.isFinishing());

        LoadingDialogVideo video = new LoadingDialogVideo(caller, 0);
        video.show();
        // Back on the video variant also finishes the caller, which is why a fresh activity is
        // built below.
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(video.isShowing());
        assertTrue(caller.isFinishing());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the static helper; the dialog it made is found through ShadowDialog because the
        // field is private.
        GarriraUtils.showLoadingDialog(other);
        LoadingDialog shown = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        GarriraUtils.hideLoadingDialog();
        assertFalse(shown.isShowing());
        // A second hide with nothing open must not throw.
        GarriraUtils.hideLoadingDialog();
    }

    /** The account-manager app's provider, as that app would supply it. */
    public static class AccountProvider extends ContentProvider {
        /**
         * Static so a test can set the row before the library queries; null gives an empty cursor,
         * which stands for no logged-in account.
         */
        static String account;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One column, ACCOUNT, holding the account name the library reads.
            MatrixCursor cursor = new MatrixCursor(new String[]{"ACCOUNT"});
            if (account != null) {
                cursor.addRow(new Object[]{account});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void accountUtilsLogInThroughTheAccountManagerApp() {
        // Before the manager package is installed, login returns an empty string and shows a
        // toast, and logout shows the same toast.
        assertFalse(GarriraTVAccountUtils.isAppInstalled(caller, "com.garrira.accountmanager"));
        assertEquals("", GarriraTVAccountUtils.login(caller));
        assertEquals("未安装用户中心", ShadowToast.getTextOfLatestToast());
        // Reset so the next check proves that logout showed its own toast.
        ShadowToast.reset();
        GarriraTVAccountUtils.logout(caller);
        assertEquals("未安装用户中心", ShadowToast.getTextOfLatestToast());

        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.garrira.accountmanager";
        shadowOf(app.getPackageManager()).installPackage(manager);
        assertTrue(GarriraTVAccountUtils.isAppInstalled(caller, "com.garrira.accountmanager"));
        // Registers the provider under the authority the library queries.
        Robolectric.setupContentProvider(AccountProvider.class, "com.garrira.tv.account.info");
        AccountProvider.account = "cashier01";
        assertEquals("cashier01", GarriraTVAccountUtils.login(caller));
        // With an account present, login returns it and opens no screen.
        assertNull(shadowOf(caller).getNextStartedActivity());

        AccountProvider.account = null;
        GarriraTVAccountUtils.login(caller);
        // With no row, login starts the manager's login action instead, and logout starts its
        // logout action.
        assertEquals("com.garrira.tv.account.LOGIN", shadowOf(caller).getNextStartedActivity().getAction());
        GarriraTVAccountUtils.logout(caller);
        assertEquals("com.garrira.tv.account.LOGOUT", shadowOf(caller).getNextStartedActivity().getAction());
    }

    @Test
    public void desEncryptsDecryptablyAndFileReaderJoinsLines() throws Exception {
        // Decrypts the library's output with a plain JDK DES cipher to show it is standard DES
        // plus Base64; DESKeySpec uses only the first eight key bytes.
        String encrypted = DES.encrypt("1212121", "1234567812345678");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("1234567812345678".getBytes())));
        assertEquals("1212121", new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))));
        // Empty input gives null, not an empty ciphertext.
        assertNull(DES.encrypt("", "1234567812345678"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures stdout so DES.main's printed line can be compared; the finally block restores
        // it even if main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            DES.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // main should print the same ciphertext as the call above, since DES gives the same output
        // for the same input and key.
        assertEquals("加密后：" + encrypted.trim(), printed.toString("UTF-8").trim());

        // Lines are joined with no separator: "a" and "b c" become "ab c", and the trailing
        // newline adds nothing.
        assertEquals("ab c", FileReader.readFileFromInputStream(new ByteArrayInputStream("a\nb c\n".getBytes())));
        // A missing asset gives null rather than an exception.
        assertNull(FileReader.readFileFromAsset(app, "missing.json"));
    }
}
