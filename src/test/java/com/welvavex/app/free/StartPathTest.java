package com.welvavex.app.free;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.support.v7.widget.RecyclerView;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start: SplashActivity gets a guest account with a session from the sign-in stand-in, loads
 * the user and opens MainActivity, whose first page lists the content stand-in's news. Also the
 * README's start command: it saves each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPathTest {

    @Test
    public void launchReachesMainActivityWithTheFirstNewsList() {
        SplashActivity splash = AppRun.start(SplashActivity.class);
        AppRun.screenshot(splash, "1-splash");

        MainActivity main = AppRun.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        Account[] accounts = AccountManager.get(main).getAccountsByType(AuthTokenManager.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        assertNotNull(AccountManager.get(main).peekAuthToken(accounts[0], AuthTokenManager.TOKEN_TYPE_GUEST));
        // The start-up user is loaded once and shared, not loaded again for each subscriber.
        Observable<SamUser> user = splash.accountService.getUserObservable();
        assertSame(user.toBlocking().first(), user.toBlocking().first());
        RecyclerView list = main.findViewById(R.id.news_list_recyclerview);
        AppRun.until("the first news list", () -> list.getAdapter().getItemCount() > 0);
        AppRun.screenshot(main, "2-main");
    }
}
