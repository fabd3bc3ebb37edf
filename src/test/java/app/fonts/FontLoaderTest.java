/*
 * Exercises FontLoader.loadFont against the DeviceFontProvider constants. It covers success,
 * caching by id, the failure codes, and the two callables that wrap a load. It also checks
 * delivery of results through a Handler on the main looper. Setup gives the app's own package the
 * signature CERT and empties the cache, so each test starts uncached. Results from callbacks are
 * collected in got and checked in arrival order once the looper idles.
 */
package app.fonts;

import static android.os.Looper.getMainLooper;
import static app.fonts.FontLoader.loadFont;
import static fontprovider.DeviceFontProvider.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Process;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Consumer;

import app.fonts.FontLoader.FontLoadResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {
    /**
     * Requests that list these bytes match the signature set up in signProvider. A request listing
     * other bytes fails with code -2.
     */
    static final byte[] CERT = {1, 2, 3};
    final Context context = RuntimeEnvironment.getApplication();
    final Handler main = new Handler(getMainLooper());
    /**
     * Holds every delivered result in arrival order. The final assertions index into it by
     * position.
     */
    final List<Object> got = new ArrayList<>();

    // What the provider app would have: the authority's package, signed with CERT.
    @Before
    public void signProvider() {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature(CERT)};
        // Evicting the cache makes each test reach the provider, instead of getting a hit left by
        // an earlier test.
        FontLoader.cache.evictAll();
    }

    FontRequest request(String authority, String query, byte[] cert) {
        // FontRequest takes a list of certificate sets. This builds one set holding the single
        // given certificate.
        return new FontRequest(authority, context.getPackageName(), query, Arrays.asList(Arrays.asList(cert)));
    }

    FontRequest mono() {
        return request(AUTHORITY, FONT_NAME, CERT);
    }

    @Test
    public void loadsThroughTheProviderAndCaches() {
        FontLoadResult r = loadFont("mono-0", context, mono(), Typeface.NORMAL);
        assertEquals(0, r.resultCode);
        assertNotNull(r.typeface);
        // A cached id answers without asking the provider.
        assertSame(r.typeface, loadFont("mono-0", context, request("none", "", CERT), 0).typeface);
    }

    @Test
    public void failuresGiveTheirCodesAndAreNotCached() {
        // Codes as the provider reports them here: 1 for the unknown query "Nope", -1 for an
        // authority nothing serves, and -2 for a certificate that does not match.
        assertEquals(1, loadFont("x", context, request(AUTHORITY, "Nope", CERT), 0).resultCode);
        assertEquals(-1, loadFont("x", context, request("no.such.fonts", "", CERT), 0).resultCode);
        assertEquals(-2, loadFont("x", context, request(AUTHORITY, FONT_NAME, new byte[]{9}), 0).resultCode);
        // Failed loads leave no cache entry under their id.
        assertNull(FontLoader.cache.get("x"));
        // Whatever loadFont throws (here LruCache refusing a null key) is -3 in the safe callable only.
        assertEquals(-3, ((FontLoadResult) new FontLoadSafeCallable(null, context, mono(), 0).call()).resultCode);
        // The plain callable lets the same exception escape to its caller.
        assertThrows(NullPointerException.class, () -> new FontLoadCallable(null, context, mono(), 0).call());
    }

    @Test
    public void loadsOnItsThreadAndDeliversOnTheHandler() throws Exception {
        // The executor runs loads on a thread named fonts-androidx at priority 10.
        assertEquals("fonts-androidx/10", FontLoader.executor.submit(
                () -> Thread.currentThread().getName() + "/" + Process.getThreadPriority(Process.myTid())).get());
        ArrayList<Consumer<FontLoadResult>> waiting = new ArrayList<>();
        waiting.add(got::add);
        waiting.add(got::add);
        // Two consumers waiting under one id let the test see PendingCallbackNotifier hand a
        // single result to both. It also lets the test see the entry removed afterwards.
        FontLoader.pending.put("mono-0", waiting);
        // get() waits only for the load on the executor thread. Delivery is posted to main, so
        // nothing reaches got until the looper idles.
        FontLoader.executor.submit(new CallableResultTask<>(main,
                new FontLoadSafeCallable("mono-0", context, mono(), 0), new PendingCallbackNotifier("mono-0"))).get();
        // This runs on the test thread with a callable whose null id makes loadFont throw. The
        // expected entry at got index 2 is null, so the task delivers null when its callable
        // throws.
        new CallableResultTask<>(main, new FontLoadCallable(null, context, mono(), 0), got::add).run();
        FontCallbackDispatcher dispatcher = new FontCallbackDispatcher(new FontRequestCallback() {
            @Override public void onTypefaceRetrieved(Typeface typeface) { got.add(typeface); }
            @Override public void onTypefaceRequestFailed(int reason) { got.add(reason); }
        }, main);
        // A result with a typeface goes to onTypefaceRetrieved. The code -2 goes to
        // onTypefaceRequestFailed. Both are posted to the handler.
        dispatcher.postResult(new FontLoadResult(Typeface.MONOSPACE));
        dispatcher.postResult(new FontLoadResult(-2));
        // Every delivery so far waits on the main looper.
        assertTrue(got.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((FontLoadResult) got.get(0)).resultCode);
        // Both pending consumers receive the very same result object.
        assertSame(got.get(0), got.get(1));
        assertEquals(Arrays.asList(null, Typeface.MONOSPACE, -2), got.subList(2, 5));
        // Delivering to the waiting consumers removes their entry for the id.
        assertNull(FontLoader.pending.get("mono-0"));
    }
}
