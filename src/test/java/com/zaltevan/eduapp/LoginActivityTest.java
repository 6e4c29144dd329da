/*
 * Drives LoginActivity's sign-in form against a MockWebServer bound to the loopback interface, on
 * the port taken from Address.HOST, so the app's own request reaches the test server. login fills
 * the two fields and clicks the login view. signIn also queues one canned answer, pumps the main
 * looper until a toast appears or the screen finishes, and then checks the exact form body sent.
 * The server is shared by all tests, started once and shut down once, so each signIn must queue
 * exactly one response, which its own request consumes.
 */
package com.zaltevan.eduapp;

import android.os.Looper;

import com.zaltevan.utils.Address;
import com.zaltevan.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in against a loopback server on the port of Address's base (the tests' eduapp.server).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Static and shared by every test. Queued responses are served first in, first out, so a
     * response left unconsumed by one test would answer the next test's request.
     */
    private static final MockWebServer SERVER = new MockWebServer();

    @BeforeClass
    public static void start() throws Exception {
        // The port must be the one in Address.HOST because the app builds its request URLs from
        // that base; a server on any other port would never see the request.
        SERVER.start(InetAddress.getByName("127.0.0.1"), HttpUrl.get(Address.HOST).port());
    }

    @AfterClass
    public static void stop() throws Exception {
        SERVER.shutdown();
    }

    private static LoginActivity login(String userName, String password) {
        // setup() takes the activity through create, start and resume, so the edit fields and the
        // login view exist before they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userNameEdit.setText(userName);
        login.passWordEdit.setText(password);
        // The click returns at once. Any network answer is delivered later, through the main
        // looper, which runs only when idled.
        login.findViewById(R.id.login_text).performClick();
        return login;
    }

    /** Signs in with the server giving this answer; checks what is sent. */
    private static LoginActivity signIn(String password, String answer) throws Exception {
        SERVER.enqueue(new MockResponse().setBody(answer));
        LoginActivity login = login("13800000001", password);
        // Polls at most 50 times with a 100 ms sleep, about five seconds in all. It stops as soon
        // as a toast is shown or the activity is finishing, the two outcomes a sign-in answer can
        // have here.
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == 0 && !login.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // takeRequest blocks until a request is recorded. The body is form-encoded user name then
        // password, for example "userName=13800000001&password=123456".
        assertEquals("userName=13800000001&password=" + password, SERVER.takeRequest().getBody().readUtf8());
        return login;
    }

    @Test
    public void emptyFieldIsRefused() {
        // An empty user name is refused before any request, so this test queues no response and
        // leaves nothing on SERVER.
        assertFalse(login("", "123456").isFinishing());
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInStoresTheUser() throws Exception {
        // The answer is written with unquoted keys, and the one in the refusal test uses single
        // quotes. The assertions rely on the app's parser reading both.
        LoginActivity login = signIn("123456", "{success:true,entity:{userId:7,isSaler:true}}");
        assertTrue(login.isFinishing());
        // getParam returns the default -1 unless the sign-in stored userId, so 7 shows the
        // entity's value was saved.
        assertEquals(7, SharedPreferencesUtils.getParam(login, "userId", -1));
        assertEquals(true, SharedPreferencesUtils.getParam(login, "isSaler", false));
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        LoginActivity login = signIn("654321", "{success:false,message:'用户名或密码错误'}");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
