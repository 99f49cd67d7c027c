/*
 * Drives the advertiser's login and logout through the UI with the AdvertiserSteps helpers. setUp
 * installs the in-memory key store and registers the agent's account on the test server, and each
 * test then opens the login screen from the drawer. Results are read from PrefsStore (accessToken,
 * isAdminAccess and the encrypted username and password) and from the fragment that the next
 * AnunciateActivity shows. The cases cover a good login, form checks, a wrong password, being
 * offline, and logout.
 */
package com.brivezo.mobile.ui.anunciate;

import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.installKeyStore;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.logIn;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.openLogin;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.unreachableDuring;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.dialog.LogoutDialog;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.SecureStorage;
import com.brivezo.mobile.ui.anunciate.login.LoginFragment;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciateFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The advertiser's login (drawer, AnunciateActivity, LoginFragment) and logout (LogoutDialog).
 */
public class AdvertiserLoginTest extends AppTestBase {

    static final String AGENT = "agente@oficina.example";
    static final String PASSWORD = "clave-de-agente";

    private BrivezoApplication app;
    /**
     * This PrefsStore reads the same preferences the app writes, so the tests can check what the
     * login left behind.
     */
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        // SecureStorage needs a key store, which Robolectric lacks, so the in-memory provider is
        // added before any credentials get encrypted.
        installKeyStore();
        server.addAccount(AGENT, PASSWORD);
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
    }

    @Test
    public void aGoodAccountKeepsTokenAndEncryptedCredentialsAndGivesAdvertiserAccess() {
        AnunciateActivity screen = openLogin();
        // This token is the one the default account got when openLogin took the device online, and
        // it is the baseline that the login must change.
        String defaultToken = prefs.getString("accessToken", "");
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.activity_anunciate_fragment_container)
                instanceof LoginFragment);

        logIn(screen, AGENT, PASSWORD, true);

        assertNotEquals(defaultToken, prefs.getString("accessToken", ""));
        assertTrue(prefs.getBoolean("isAdminAccess", false));
        String storedUser = prefs.getString("anunciateUsername", "");
        // The stored username may not contain the plain text, only a value that SecureStorage
        // decrypts back to the agent's address.
        assertFalse(storedUser.contains("agente"));
        assertEquals(AGENT, new SecureStorage(app).decrypt(storedUser));
        assertEquals(PASSWORD, new SecureStorage(app).decrypt(prefs.getString("anunciatePassword", "")));
        // On success the login screen finishes and starts a new AnunciateActivity, which shows the
        // search fragment with the agent's address as its title.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        AnunciateActivity loggedIn = Robolectric.buildActivity(AnunciateActivity.class, next).setup().get();
        assertTrue(loggedIn.getSupportFragmentManager().findFragmentById(R.id.activity_anunciate_fragment_container)
                instanceof SearchAnunciateFragment);
        assertEquals(AGENT, ((Toolbar) loggedIn.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void theFieldsAndTheTermsBoxAreCheckedBeforeAnyCall() {
        AnunciateActivity screen = openLogin();
        String defaultToken = prefs.getString("accessToken", "");

        // Each of the three attempts leaves exactly one thing wrong: an empty username, an empty
        // password, or the terms box unticked.
        logIn(screen, "", PASSWORD, true);
        assertEquals(app.getString(R.string.error_field_must_not_be_empty),
                ((EditText) screen.findViewById(R.id.fragment_anunciate_login_username)).getError().toString());
        logIn(screen, AGENT, "", true);
        assertEquals(app.getString(R.string.error_field_must_not_be_empty),
                ((EditText) screen.findViewById(R.id.fragment_anunciate_login_password)).getError().toString());
        logIn(screen, AGENT, PASSWORD, false);
        assertEquals(app.getString(R.string.error_accept_terms_and_conditions), snackbar(screen));

        // The token, the access flag and the open screen are all unchanged, so none of the three
        // attempts logged in.
        assertEquals(defaultToken, prefs.getString("accessToken", ""));
        assertFalse(prefs.getBoolean("isAdminAccess", false));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aBadPasswordShowsTheServersErrorDescription() {
        AnunciateActivity screen = openLogin();

        logIn(screen, AGENT, "otra", true);

        // The snackbar shows the server's error description as it came, not a string from the app.
        assertEquals("El nombre de usuario o la contrase\u00f1a no son correctos.", snackbar(screen));
        assertFalse(prefs.getBoolean("isAdminAccess", false));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void offlineShowsItsMessage() throws Exception {
        AnunciateActivity screen = openLogin();
        Connectivity.set(app, false, false);
        // The login runs while the server's port drops every connection, and the restarted server
        // that unreachableDuring returns is stored back in server for the rest of the run.
        server = unreachableDuring(server, () -> logIn(screen, AGENT, PASSWORD, true));

        assertEquals(app.getString(R.string.error_log_in_not_possible_check_internet), snackbar(screen));
        assertFalse(prefs.getBoolean("isAdminAccess", false));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logoutEndsTheAccessAndTakesTheDefaultAccountsTokenAgain() {
        AnunciateActivity screen = openLogin();
        logIn(screen, AGENT, PASSWORD, true);
        String agentToken = prefs.getString("accessToken", "");
        AnunciateActivity loggedIn = Robolectric.buildActivity(AnunciateActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        ((Toolbar) loggedIn.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_anunciate_logout, 0);
        // Idling commits the LogoutDialog that the menu action opens, so it can be found by its
        // class-name tag.
        ShadowLooper.idleMainLooper();
        LogoutDialog dialog = (LogoutDialog) loggedIn.getSupportFragmentManager()
                .findFragmentByTag(LogoutDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(prefs.getBoolean("isAdminAccess", false));
        // With null as the default, this assertion also proves that the key holds an empty string
        // rather than being removed.
        assertEquals("", prefs.getString("anunciateUsername", null));
        // The token must differ from the agent's, as a new one is taken for the default account.
        assertNotEquals(agentToken, prefs.getString("accessToken", ""));
        assertTrue(loggedIn.isFinishing());
        // The finishing screen starts a fresh AnunciateActivity, which must show the login again.
        AnunciateActivity again = Robolectric.buildActivity(AnunciateActivity.class,
                shadowOf(loggedIn).getNextStartedActivity()).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.activity_anunciate_fragment_container)
                instanceof LoginFragment);
    }
}
