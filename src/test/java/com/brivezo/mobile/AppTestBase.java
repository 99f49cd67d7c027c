package com.brivezo.mobile;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.BindException;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app against the replacement API server, started on the port of R.string.base_url before
 * the application starts. RxJava's schedulers run in the calling thread, so a job that the app starts
 * has finished when the call that started it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Another run on this machine may hold the port for a while.
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = ApiServer.start(ApiServer.DEFAULT_PORT);
            } catch (BindException e) {
                if (attempt == 240) throw e;
                Thread.sleep(500);
            }
        }
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts after each click has run; a test that
     * ended before its looper ran it would leave clicks off for the next tests in the same sandbox.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
