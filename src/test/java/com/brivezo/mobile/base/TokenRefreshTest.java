/*
 * Drives HomeActivity's session through connectivity changes while the replacement server issues,
 * renews and blocks accounts. Token and expiry are read from the preferences, and expiries are
 * pushed into the past to cross each time rule. Each test builds a fresh screen and destroys it
 * afterwards, so no screen from one test reacts to another's events.
 */
package com.brivezo.mobile.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.ui.anunciate.AdvertiserSteps;
import com.brivezo.mobile.ui.main.HomeActivity;

/**
 * A connectivity change on a running screen renews the token by BaseActivity's time rules: the
 * default account when none is kept, the advertiser's own while the access lasts, and a blocked
 * advertiser is told so and logged out.
 */
public class TokenRefreshTest extends AppTestBase {

    /**
     * One hour in milliseconds; five of them put an expiry five hours in the past.
     */
    private static final long HOUR = 60L * 60 * 1000;

    private BrivezoApplication app;
    private PrefsStore prefs;
    private ActivityController<HomeActivity> screen;
    private HomeActivity home;

    @Before
    public void startHome() {
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
        screen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = screen.get();
    }

    /** Off the bus, so later connectivity events reach no screen of this test. */
    @After
    public void closeHome() {
        screen.pause().stop().destroy();
    }

    /**
     * Registers the account on the server, logs in through the screen's session manager and
     * requires admin access, so each advertiser test starts logged in as an advertiser.
     */
    private void loginAsAdvertiser() throws Exception {
        AdvertiserSteps.installKeyStore();
        server.addAccount("agente@mail.example", "clave-agente");
        home.sessionManager.login(new ResultCallback<>(), "agente@mail.example", "clave-agente");
        assertTrue(home.sessionManager.isAdminAccess());
    }

    @Test
    public void connectingLogsInWithTheDefaultAccountOnlyWhenTheTokenIsOld() {
        // The first change has no token kept yet, so the default account logs in: a non-empty
        // token with a future expiry and no admin access.
        Connectivity.change(app, true, false);

        String token = prefs.getString("accessToken", "");
        assertFalse(token.isEmpty());
        assertTrue(prefs.getLong("accessTokenExpiresOn", 1) > System.currentTimeMillis());
        assertFalse(home.sessionManager.isAdminAccess());

        // A token that has not expired is kept as it is.
        Connectivity.change(app, false, true);
        assertEquals("a fresh token is kept", token, prefs.getString("accessToken", ""));

        // The (false, false) changes model having no network, so even an expiry five hours past
        // asks for nothing and the token stays.
        Connectivity.change(app, false, false);
        prefs.putLong("accessTokenExpiresOn", System.currentTimeMillis() - 5 * HOUR);
        Connectivity.change(app, false, false);
        assertEquals("offline nothing is asked", token, prefs.getString("accessToken", ""));
    }

    @Test
    public void advertiserKeepsAccessUntilTheLimitThenFallsBackToTheDefaultAccount() throws Exception {
        loginAsAdvertiser();
        String token = prefs.getString("accessToken", "");

        // Five hours past expiry is within the advertiser's limit, so the saved credentials give a
        // new token and admin access stays.
        prefs.putLong("accessTokenExpiresOn", System.currentTimeMillis() - 5 * HOUR);
        Connectivity.change(app, true, false);
        assertNotEquals(token, prefs.getString("accessToken", ""));
        assertTrue("renewed with the saved credentials", home.sessionManager.isAdminAccess());
        assertEquals("agente@mail.example", home.sessionManager.getSavedUsername());

        // Twenty-nine days past expiry is beyond that limit: the session falls back to the default
        // account, with no admin access and a fresh future expiry.
        prefs.putLong("accessTokenExpiresOn", System.currentTimeMillis() - 29 * 24 * HOUR);
        Connectivity.change(app, true, false);
        assertFalse(home.sessionManager.isAdminAccess());
        assertTrue(prefs.getLong("accessTokenExpiresOn", 1) > System.currentTimeMillis());
    }

    @Test
    public void blockedAdvertiserSeesTheMessageAndIsLoggedOut() throws Exception {
        loginAsAdvertiser();
        // Blocked on the server before the renewal, so the renewal with the saved credentials is
        // refused.
        server.blockAccount("agente@mail.example");

        prefs.putLong("accessTokenExpiresOn", System.currentTimeMillis() - 5 * HOUR);
        Connectivity.change(app, true, false);

        // The message is read from the support library's snackbar text view; the username is then
        // cleared and the default account's token replaces the advertiser's.
        TextView message = home.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(app.getString(R.string.user_blocked_message), message.getText().toString());
        assertFalse(home.sessionManager.isAdminAccess());
        assertFalse(home.sessionManager.hasSavedUsername());
        assertTrue("the default account's token", prefs.getLong("accessTokenExpiresOn", 1) > System.currentTimeMillis());
    }
}
