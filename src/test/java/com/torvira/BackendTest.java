package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.utils.PreferenceUtils;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.protocol.DefaultProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.Protocol;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/**
 * Runs the app's screens against the backend stand-in, in this JVM. Each screen's tasks run as
 * they are started, and their results are delivered when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * Counts signIn() calls in this JVM and is never reset, so tests compare names against
     * "Student " + users.
     */
    static int users;
    /** The email and mobile of the user signIn() registered last; its password is "secret". */
    static String email, mobile;
    /** Where cutRepliesShort() sends the app's requests, until the test ends. */
    private static ServerSocket cutShort;

    @Before
    public void startBackend() {
        Backend.start();
        // Each AsyncTask's background work runs on the calling thread as soon as it is executed;
        // only what it posts to the main looper waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void restoreReplies() throws IOException {
        // Runs whether or not cutRepliesShort() was called, so the next test gets the default
        // https handling.
        Protocol.unregisterProtocol("https");
        if (cutShort != null) {
            // Closing makes the server thread's accept() throw, which ends that thread.
            cutShort.close();
            cutShort = null;
        }
    }

    /**
     * From here to the test's end, each request the app sends is read whole by a server on this
     * machine that starts a 200 reply and drops the connection two bytes into its JSON body.
     */
    static void cutRepliesShort() throws IOException {
        // Port 0 takes any free port; only loopback connections are accepted.
        cutShort = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ServerSocket server = cutShort;
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    StringBuilder head = new StringBuilder();
                    // Reads the request head byte by byte up to the blank line, leaving the body
                    // in the stream.
                    for (int c; !head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1; ) {
                        head.append((char) c);
                    }
                    Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
                    // The whole body is read before answering, so the client is not cut off while
                    // still sending; with no Content-Length nothing more is read.
                    in.readNBytes(length.find() ? Integer.parseInt(length.group(1)) : 0);
                    // One two-byte chunk, then the socket closes with no final zero chunk, so the
                    // client gets status 200 and a truncated JSON body.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2\r\n{\"".getBytes());
                } catch (IOException e) {
                    // Any failure, including accept() after restoreReplies() closed the socket,
                    // ends the loop.
                    return;
                }
            }
        });
        // Daemon, so a thread still blocked in accept() cannot keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        // Every https request made through commons-httpclient now goes to this port over a plain
        // socket, whatever host the URL names.
        Protocol.registerProtocol("https", new Protocol("https", new DefaultProtocolSocketFactory(), server.getLocalPort()));
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume; idle() then delivers what its
        // tasks posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        // The listener runs at once; idle() delivers the results of any task it started.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Does not idle; the next click() does.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The item view that the list's own adapter makes and binds for this position. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound, so any position works, laid out or not.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // 0 while the screen has set no adapter on the list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A picture file, as the gallery would hand it over, that holds this content. */
    static File picture(String content) throws Exception {
        File file = File.createTempFile("picked", ".jpg");
        // The content's bytes in the platform charset; tests compare uploads against the file's
        // bytes, not this string.
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** Taps the upload text and answers the image picker it opens with this file. */
    static void pick(Activity activity, int uploadId, File picture) {
        click(activity, uploadId);
        // Throws if the tap started no activity for result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** The next screen the activity started, checked to be of the given class. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A missing start compares null with the expected name, so it fails as an assertion rather
        // than a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Posts text parts to the stand-in as the app does, and returns the parsed answer. */
    static JSONObject post(String url, String... namesAndValues) throws Exception {
        // A trailing name without a value is dropped: five arguments give two parts.
        Part[] parts = new Part[namesAndValues.length / 2];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new StringPart(namesAndValues[2 * i], namesAndValues[2 * i + 1]);
        }
        PostMethod post = new PostMethod(url);
        post.setRequestEntity(new MultipartRequestEntity(parts, post.getParams()));
        // Any status but 200 fails the test before the body is parsed.
        assertEquals(200, new HttpClient().executeMethod(post));
        return new JSONObject(post.getResponseBodyAsString());
    }

    /** Signs in through the Login screen. */
    static Login login(String emailOrMobile, String password) {
        Login login = open(Login.class);
        type(login, R.id.e_email, emailOrMobile);
        type(login, R.id.e_password, password);
        click(login, R.id.t_login);
        return login;
    }

    /** Registers a new user with the stand-in and stores it as Login does; returns its user id. */
    static String signIn() throws Exception {
        users++;
        email = "student" + users + "." + System.nanoTime() + "@example.com";
        // Always ten digits from 7000000000 to 7999999999; nanoTime % 1000000000 = 123456789 gives
        // "7123456789".
        mobile = String.valueOf(7000000000L + System.nanoTime() % 1000000000L);
        post("https://app-backend.example/api-register", "name", "Student " + users, "email", email,
                "mobile", mobile, "password", "secret");
        JSONObject data = post("https://app-backend.example/api-login", "email_or_mobile", email,
                "password", "secret").getJSONObject("data");
        // Stores the same fields Login stores, so screens open as this user without passing
        // through Login.
        PreferenceUtils pref = new PreferenceUtils(RuntimeEnvironment.getApplication());
        pref.setUserId(data.getString("user_id"));
        pref.setFullName(data.getString("name"));
        pref.setEmailId(data.getString("email"));
        pref.setMobileNo(data.getString("mobile"));
        pref.setImage(data.getString("image"));
        return data.getString("user_id");
    }
}
