/*
 * Drives the app's sign-in and sign-out paths end to end under Robolectric. It uses AppRun to
 * launch the app and follow screen changes, and the Servers sign-in server to check who has a
 * session. The tests check the drawer header and menu, the account manager's accounts and tokens,
 * and the answer that the settings' add-account call receives. The helpers at the end type
 * credentials and click sign in, call addAccount off the main thread, and assert the guest state:
 * one account of the app's type that holds a guest token and no user token.
 */
package com.welvavex.app.free.authenticator;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CompletableFuture;

import server.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Login through the drawer's item_login and the login form, logout back to a guest, the form's
 * errors, backing out of it, and an account added from the system's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {

    @Test
    public void loginShowsTheUserInTheDrawerAndLogoutReturnsToTheGuest() {
        MainActivity main = AppRun.launch();
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        TextView name = main.findViewById(R.id.account_name);
        TextView email = main.findViewById(R.id.account_email);

        AppRun.pickFromDrawer(main, R.id.item_login);
        AuthenticatorActivity form = AppRun.next(main, AuthenticatorActivity.class);
        signIn(form, "alice", "alice-secret");
        // Sign-in completes asynchronously, so the test polls until the header shows the name
        // before it checks that the form closed and the menu switched.
        AppRun.until("alice in the drawer header", () -> "alice".contentEquals(name.getText()));
        assertTrue(form.isFinishing());
        assertEquals("alice@mail.example", email.getText().toString());
        assertTrue(menu.findItem(R.id.item_logout).isVisible());
        assertFalse(menu.findItem(R.id.item_login).isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.text_premium_badge_navigation_drawer).getVisibility());
        assertTrue(Servers.signIn().isSignedIn("alice"));
        ImageView avatar = main.findViewById(R.id.image_avatar_navigation_drawer);
        // The avatar arrives separately from the name, so the test waits until the image view
        // holds a RoundedBitmapDrawable.
        AppRun.until("alice's avatar", () -> avatar.getDrawable() instanceof RoundedBitmapDrawable);

        AppRun.pickFromDrawer(main, R.id.item_logout);
        // Logout is awaited through the login item reappearing; the toast, the cleared email and
        // the server's session are checked after that.
        AppRun.until("the guest in the drawer header", () -> menu.findItem(R.id.item_login).isVisible());
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.findItem(R.id.item_logout).isVisible());
        assertEquals("", email.getText().toString());
        assertFalse(Servers.signIn().isSignedIn("alice"));
        // After logout there must be a guest account again, not zero accounts.
        assertGuest(main);
    }

    @Test
    public void theFormShowsEmptyFieldsAndRefusalsAndBackingOutLeavesAGuest() {
        MainActivity main = AppRun.launch();
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        AppRun.pickFromDrawer(main, R.id.item_login);
        AuthenticatorActivity form = AppRun.next(main, AuthenticatorActivity.class);
        EditText password = form.findViewById(R.id.edit_password);

        // An empty password is refused by the form itself with no wait, so the error can be read
        // right after the click.
        signIn(form, "alice", "");
        assertEquals(form.getString(R.string.error_field_required), password.getError().toString());
        signIn(form, "alice", "wrong");
        // A wrong password goes to the server, so its refusal arrives later and is polled for, and
        // the form must stay open.
        AppRun.until("the refusal on the form", () -> "Wrong user name or password".equals(String.valueOf(password.getError())));
        assertFalse(form.isFinishing());
        assertFalse(Servers.signIn().isSignedIn("alice"));

        form.finish(); // back: under Robolectric the form is its task's root, which back would only move
        // Backing out is awaited until the account manager again holds exactly one account of the
        // app's type.
        AppRun.until("a guest account again", () -> AccountManager.get(main).getAccountsByType(AuthTokenManager.ACCOUNT_TYPE).length == 1);
        assertGuest(main);
        assertTrue(menu.findItem(R.id.item_login).isVisible());
    }

    @Test
    public void anAccountAddedFromTheSettingsLogsInThroughTheAppInPlaceOfTheGuestAndIsReported() {
        AppRun.launch();
        Activity settings = Robolectric.setupActivity(Activity.class);
        // The request starts before the splash is picked up, because the splash opens from the
        // settings activity.
        CompletableFuture<Bundle> added = addAccountFrom(settings);
        SplashActivity splash = AppRun.next(settings, SplashActivity.class);
        signIn(AppRun.next(splash, AuthenticatorActivity.class), "bob", "bob-secret");
        // After sign-in the flow goes on from that same splash to MainActivity.
        MainActivity main = AppRun.next(splash, MainActivity.class);
        AppRun.until("the account manager's answer", added::isDone);
        assertEquals("bob", added.join().getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(AuthTokenManager.ACCOUNT_TYPE, added.join().getString(AccountManager.KEY_ACCOUNT_TYPE));
        Account[] accounts = AccountManager.get(main).getAccountsByType(AuthTokenManager.ACCOUNT_TYPE);
        // bob takes the guest's place: there is still one account, now named bob.
        assertEquals(1, accounts.length);
        assertEquals("bob", accounts[0].name);
        AppRun.until("bob in the drawer header", () -> "bob".contentEquals(((TextView) main.findViewById(R.id.account_name)).getText()));
    }

    @Test
    public void backingOutOfALoginFromTheSettingsClosesTheAppAndReportsTheCancel() {
        AppRun.launch();
        Activity settings = Robolectric.setupActivity(Activity.class);
        CompletableFuture<Bundle> added = addAccountFrom(settings);
        SplashActivity splash = AppRun.next(settings, SplashActivity.class);
        // Finishing the form without signing in acts as the back press here.
        AppRun.next(splash, AuthenticatorActivity.class).finish();
        AppRun.until("the account manager's answer", added::isDone);
        // The cancel reaches getResult as an exception, which addAccountFrom rethrows, so the
        // future completes exceptionally.
        assertTrue(added.isCompletedExceptionally());
        assertTrue(splash.isFinishing());
    }

    /** The settings' "add account", answered by the account manager off the main thread. */
    private static CompletableFuture<Bundle> addAccountFrom(Activity settings) {
        // getResult blocks and may not be called on the main thread, so it runs on the common
        // pool.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return AccountManager.get(settings).addAccount(AuthTokenManager.ACCOUNT_TYPE, null, null, null, settings, null, null).getResult();
            } catch (Exception e) {
                // Any failure, a cancel included, is rethrown unchecked so that the future records
                // it.
                throw new IllegalStateException(e);
            }
        });
    }

    private static void signIn(AuthenticatorActivity form, String userName, String password) {
        ((EditText) form.findViewById(R.id.edit_user_name)).setText(userName);
        ((EditText) form.findViewById(R.id.edit_password)).setText(password);
        // Both fields are filled before the click because the click is what submits them.
        form.findViewById(R.id.button_sign_in).performClick();
    }

    private static void assertGuest(Activity activity) {
        AccountManager accountManager = AccountManager.get(activity);
        Account[] accounts = accountManager.getAccountsByType(AuthTokenManager.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        assertTrue(accountManager.peekAuthToken(accounts[0], AuthTokenManager.TOKEN_TYPE_GUEST) != null);
        assertEquals(null, accountManager.peekAuthToken(accounts[0], AuthTokenManager.TOKEN_TYPE_USER));
    }
}
