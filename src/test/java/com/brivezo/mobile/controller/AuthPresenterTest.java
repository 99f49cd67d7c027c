/*
 * Checks login through AuthPresenter against the test server. A registered account's credentials
 * give admin access and a token that lets a later publish succeed. A wrong password reports the
 * server's error description and leaves no saved username, yet the app can still publish. Each
 * test builds its own AuthPresenter on the running app and reads the outcome from a Recorder.
 */
package com.brivezo.mobile.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.TokenResponse;

import org.junit.Test;

/**
 * Logging in at /token: an agent's account gives admin access and a token that the next requests
 * carry; a wrong password shows the server's message and falls back to the built-in account.
 */
public class AuthPresenterTest extends ApiTestBase {

    @Test
    public void agentLoginGivesAdminAccessAndItsTokenAuthorizesTheNextRequests() {
        // Registers the account on the server first so that the login below can succeed.
        server.addAccount("agente@mail.example", "clave-agente");
        AuthPresenter auth = new AuthPresenter(app);
        // Publishing before login shows that the later success comes from the new token, not from
        // a token the app already held.
        assertNull("without a token a new ad is refused", publish(new Carro()));

        Recorder<TokenResponse> login = new Recorder<>();
        auth.login(login, "agente@mail.example", "clave-agente");

        assertEquals(1, login.done);
        assertTrue(auth.isAdminAccess());
        assertNotNull(publish(new Carro()).getGuid());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndLogsInWithTheDefaultAccount() {
        AuthPresenter auth = new AuthPresenter(app);
        Recorder<TokenResponse> login = new Recorder<>();
        auth.login(login, "agente@mail.example", "mala");

        // A rejected login never calls onDone; its description arrives through
        // onError(ErrorResponse), which Recorder keeps in error.
        assertEquals(0, login.done);
        assertEquals("El nombre de usuario o la contrase\u00f1a no son correctos.", login.error.getErrorDescription());
        assertFalse(auth.isAdminAccess());
        assertFalse(auth.hasSavedUsername());
        assertNotNull("the default account's token authorizes writes", publish(new Carro()));
    }
}
