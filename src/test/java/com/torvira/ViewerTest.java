/*
 * Checks the viewers. A document URL and the Bible's URL are loaded into the WebView through the
 * embedded viewer, and a broken-off Bible reply shows "Server Error". The picture screen fetches
 * its image and follows one-finger drags and two-finger pinches. touch builds synthetic
 * multi-pointer events and values reads the image matrix, so drags and zooms are checked through
 * translation and scale.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The screens that show a document, a picture or the Bible. */
public class ViewerTest extends BackendTest {
    /**
     * Prefix the web screens put before the URL-encoded address of the file to show.
     */
    static final String VIEWER = "https://drive.google.com/viewerng/viewer?embedded=true&url=";

    private static String loaded(android.app.Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** One touch event with a pointer at each (x, y) pair. */
    private static void touch(View view, int action, float... xy) {
        // Pointers get ids 0, 1 and so on in order; an odd trailing value is dropped because the
        // count rounds down.
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * The image's 3x3 matrix as nine floats, indexed by the Matrix.M* constants.
     */
    private static float[] values(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void documentShowsItsNameAndLoadsAPdfThroughTheViewer() {
        String url = "https://college.example/files/church-history.pdf";
        WebviewActivity web = open(WebviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("attach_url", url).putExtra("tName", "Church History"));
        assertEquals("Church History", text(web, R.id.title));
        // URL-encoding turns ':' into %3A and '/' into %2F.
        assertEquals(VIEWER + "https%3A%2F%2Fcollege.example%2Ffiles%2Fchurch-history.pdf", loaded(web));
    }

    @Test
    public void bibleLoadsTheServersBibleThroughTheViewer() throws Exception {
        signIn();
        assertEquals(VIEWER + "https%3A%2F%2Fapp-backend.example%2Ffiles%2Fbible.pdf", loaded(open(BibleRead.class)));
    }

    @Test
    public void bibleReplyThatBreaksOffShowsTheServerError() throws Exception {
        signIn();
        cutRepliesShort();
        open(BibleRead.class);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureLoadsAndDragsAndZooms() throws Exception {
        UserImage picture = open(UserImage.class, new Intent(RuntimeEnvironment.getApplication(), UserImage.class)
                .putExtra("mock", "https://college.example/files/teacher-1.png"));
        // The image is fetched off the test thread, so the backend's request log is polled up to
        // 100 times at 50 ms each, about 5 seconds.
        for (int i = 0; i < 100 && !Backend.requests().contains("/files/teacher-1.png"); i++) {
            Thread.sleep(50);
        }
        assertTrue(Backend.requests().contains("/files/teacher-1.png"));

        ImageView image = picture.findViewById(R.id.I_mock);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        float[] start = values(image);
        touch(image, MotionEvent.ACTION_MOVE, 150, 130);
        touch(image, MotionEvent.ACTION_UP, 150, 130);
        float[] dragged = values(image);
        // Dragging from (100,100) to (150,130) must shift the image by exactly (50,30).
        assertEquals(50, dragged[Matrix.MTRANS_X] - start[Matrix.MTRANS_X], 0.01);
        assertEquals(30, dragged[Matrix.MTRANS_Y] - start[Matrix.MTRANS_Y], 0.01);

        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 is encoded in the action's index bits, adding a second finger 100 px to
        // the right of the first.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(image, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        // The gap between the fingers grows from 100 to 200 px, so the scale must double.
        assertEquals(2 * dragged[Matrix.MSCALE_X], values(image)[Matrix.MSCALE_X], 0.01);
    }
}
