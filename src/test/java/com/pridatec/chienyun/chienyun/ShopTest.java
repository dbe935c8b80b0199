package com.pridatec.chienyun.chienyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.fragment.HomeFragment;
import com.pridatec.chienyun.chienyun.fragment.ShopCarFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the shop server replacement on a free loopback port named by
 * shop.server, the app as the manifest joins it, and the steps a user takes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected static ShopServer server;
    private static int phones = 0;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = new ShopServer(0);
            server.start();
        }
        serverUp();
    }

    @Before
    public void resetApp() {
        HomeFragment.instants = null;
        ShopCarFragment.instants = null;
        App.setSelectCity(null);
        PayTask.resultStatus = "6001";
        System.clearProperty("baidu.city");
        System.clearProperty("umeng.unionid");
        System.clearProperty("umeng.name");
        System.clearProperty("alipay.userid");
        server.setVersionCode(1);
        server.setRecommended("1", "2", "3");
        serverUp();
    }

    /** Points the app at the shop server replacement again. */
    protected static void serverUp() {
        System.setProperty("shop.server", server.getUrl());
    }

    /** Points the app at a loopback port nothing listens on. */
    protected static void serverDown() throws java.io.IOException {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("shop.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        Requests.await();
    }

    /** Opens a screen as Android does and waits for its requests. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        Requests.await();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Opens the screen the app last started; an open singleTask screen is brought back with the
     * intent instead, as Android does.
     */
    protected Activity openStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<?> controller : controllers) {
                    Activity open = controller.get();
                    if (open.getClass().getName().equals(intent.getComponent().getClassName()) && !open.isFinishing()) {
                        controller.pause().stop().newIntent(intent).restart().resume();
                        Requests.await();
                        return open;
                    }
                }
            }
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The home grid's row at that position, scrolled into view. */
    protected View gridRow(Activity activity, int position) {
        android.support.v7.widget.RecyclerView grid = activity.findViewById(R.id.swipe_target);
        grid.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Leaves that open screen as Android does: pause, stop, destroy. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) controller.pause().stop().destroy();
        }
    }

    /**
     * Closes the screen and waits (at most 10 s) for the one java.util.Timer thread started since
     * before was taken to end.
     */
    protected void closeEndsTimer(Activity activity, List<Thread> before) {
        List<Thread> started = timers();
        started.removeAll(before);
        assertEquals(1, started.size());
        close(activity);
        waitFor(() -> !started.get(0).isAlive());
        assertFalse(started.get(0).isAlive());
    }

    /** The java.util.Timer threads alive now. */
    protected static List<Thread> timers() {
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) timers.add(thread);
        }
        return timers;
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits (at most 10 s) for posts from the app's own threads until done holds. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ((org.robolectric.shadows.ShadowPausedLooper) org.robolectric.shadow.api.Shadow.extract(Looper.getMainLooper())).poll(100);
            Requests.await();
        }
    }

    protected void click(View view) {
        view.performClick();
        Requests.await();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list inside a PullToRefreshListView (or the ListView itself) of that id. */
    protected ListView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return (ListView) (view instanceof ListView ? view : ((ViewGroup) view).getChildAt(0));
    }

    /** Row i (no header counted) as the list shows it. */
    protected View row(Activity activity, int id, int i) {
        ListView list = list(activity, id);
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    protected int rows(Activity activity, int id) {
        ListView list = list(activity, id);
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Drags a finger dy pixels over the view (negative: up, after scrolling its content to the end), then waits for the requests. */
    protected void pull(View view, float dy) {
        if (dy < 0 && view instanceof ViewGroup) {
            View content = ((ViewGroup) view).getChildAt(0);
            for (int i = 0; i < 50 && content.canScrollVertically(1); i++) {
                if (content instanceof ListView) ((ListView) content).scrollListBy(content.getHeight() / 2);
                else content.scrollBy(0, content.getHeight() / 2);
            }
        }
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = dy < 0 ? view.getHeight() - 10 : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        Requests.await();
    }

    /** Idles the main looper until the text starts with prefix (a java.util.Timer ticks in real time). */
    protected static void awaitText(TextView view, String prefix) {
        for (long end = System.currentTimeMillis() + 10000; !view.getText().toString().startsWith(prefix); Thread.yield()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + prefix + " in " + view.getText());
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Posts form fields to the server replacement, as the app does, and returns its reply. */
    protected static JSONObject post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                return new JSONObject(scanner.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A new phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", ++phones + (int) (System.nanoTime() % 1000) * 1000);
    }

    /** Registers an account on the server with password "123456" and returns its phone. */
    protected static String newAccount() {
        String phone = newPhone();
        post("/tourist/send_mobile_code", "phone", phone, "type", "1", "sta", "1");
        post("/tourist/doregister", "phone", phone, "password", "123456",
                "checkcode", server.codeFor(phone), "type", "1");
        return phone;
    }

    /** Adds a default address (张三, 浙江省杭州市西湖区) to the account and returns its id. */
    protected static String address(String token) {
        post("/user/add_address", "access_token", token, "shouhuoren", "张三", "phone", "13912345678",
                "sheng", "330000", "shi", "330100", "qu", "330106", "address", "文三路1号", "moren", "2");
        org.json.JSONArray all = post("/user/address", "access_token", token).optJSONArray("data");
        return all.optJSONObject(all.length() - 1).optString("id");
    }

    /** The id of the account's coupon i (0: 新人无门槛券 5 off, 1: 满50减10). */
    protected static String coupon(String token, int i) {
        return post("/order/youhuiquan", "access_token", token).optJSONArray("data").optJSONObject(i).optString("id");
    }

    /** Picks the time the picker shows on that screen's tv_dispatch_time and returns it as shown. */
    protected String pickTime(Activity screen) {
        click(screen, R.id.tv_dispatch_time);
        ArrayList<View> ok = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        return text(screen, R.id.tv_dispatch_time);
    }

    /** The id of the account's newest order. */
    protected static String lastOrder(String token) {
        return post("/order/dingdan", "access_token", token).optJSONArray("data").optJSONObject(0).optString("id");
    }

    /** Whether the server knows the app's token. */
    protected static boolean loggedIn() {
        return post("/user/gouwuche_nums", "access_token", String.valueOf(App.getInstance().getToken())).optInt("sta") == 1;
    }

    /** A new account, logged in: its token is the app's. */
    protected static String logIn() {
        String token = post("/tourist/login", "phone", newAccount(), "password", "123456", "type", "1")
                .optString("access_token");
        App.getInstance().setToken(token);
        return token;
    }
}
