/*
 * Drives a student through the course flow against Backend: choosing a course, filling and sending
 * the application form, sending a payment receipt, and reading documents once Backend approves.
 * The helpers chain in that order. filledForm() and apply() produce the application, pay() sends
 * the receipt, and buyNowFor() reads the course button. That button's text tracks each step, from
 * Subscribe Now to Pay Now, Check Status and View Purchased Courses. Screens find the current
 * course through the id stored in preferences, so each helper sets it before opening its screen.
 */
package com.torvira;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvira.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The course flow: course, application form, payment receipt, purchased courses and documents. */
public class CourseTest extends BackendTest {
    /**
     * The same preferences the app reads, so tests can set the course id and read ids the screens
     * stored.
     */
    private final PreferenceUtils pref = new PreferenceUtils(RuntimeEnvironment.getApplication());

    /** Taps the course on the dashboard, as a person does, and opens the screen it starts. */
    private static SubCategory openCourse(int position) {
        Dashboard dashboard = open(Dashboard.class);
        // R_Cat is the clickable row inside the bound item view. Clicking it runs the adapter's
        // own handler, which starts SubCategory from the dashboard.
        item(dashboard, R.id.list_category, position).findViewById(R.id.R_Cat).performClick();
        // The intent the dashboard started is replayed into a fresh SubCategory, so its extras
        // reach the screen as they would on a device.
        return open(SubCategory.class, started(dashboard, SubCategory.class));
    }

    /**
     * Returns the buy-now text for a course, which the tests use to read the enrolment state. It
     * is Subscribe Now before applying, Pay Now after the form, Check Status while a receipt
     * waits, and View Purchased Courses after approval.
     */
    private String buyNowFor(String courseId) {
        pref.setCourseId(courseId);
        return text(open(SubCategory.class), R.id.t_buynow);
    }

    /** Fills every field the form checks after the two pictures. */
    private static void fill(ApplicationForm form) {
        type(form, R.id.e_baptisam_name, "Thomas");
        type(form, R.id.e_aadhar_no, "123412341234");
        ((TextView) form.findViewById(R.id.t_dob)).setText("5-7-2001");
        ((RadioButton) form.findViewById(R.id.radio_male)).setChecked(true);
        ((Spinner) form.findViewById(R.id.spinner_blood)).setSelection(3);
        type(form, R.id.e_father_name, "Joseph");
        type(form, R.id.e_mother_name, "Mary");
        type(form, R.id.e_father_phoneno, "9444444444");
        ((Spinner) form.findViewById(R.id.spinner_marital)).setSelection(1);
        type(form, R.id.e_occupation, "Teacher");
        type(form, R.id.e_education, "B.A.");
        type(form, R.id.e_caste, "None");
        type(form, R.id.e_mole, "A mole on the left hand");
        type(form, R.id.e_mothertongue, "Malayalam");
        type(form, R.id.e_medium, "English");
        type(form, R.id.e_name_desig, "Fr. Paul");
        type(form, R.id.e_mob_ref, "9333333333");
        // Idles the main looper so callbacks posted by the spinner selections have run before the
        // caller goes on.
        idle();
    }

    /** The application form with both pictures picked and every field filled, not yet sent. */
    private static ApplicationForm filledForm() throws Exception {
        // The photo is picked before the Aadhaar picture, the same order in which the form checks
        // them.
        ApplicationForm form = open(ApplicationForm.class);
        pick(form, R.id.upload_user_logo, picture("photo"));
        pick(form, R.id.upload_t_aadhar, picture("aadhaar"));
        fill(form);
        return form;
    }

    /** Sends the application form, as a person does. */
    private static void apply() throws Exception {
        // The form is left behind once sent. Callers only need the application Backend recorded
        // for the signed-in user.
        click(filledForm(), R.id.t_register);
    }

    /** Sends a payment receipt for the course. */
    private Confirmation pay(String courseId) throws Exception {
        // The course id goes into preferences before Confirmation opens, as in buyNowFor().
        pref.setCourseId(courseId);
        Confirmation pay = open(Confirmation.class);
        pick(pay, R.id.upload_t_logo, picture("receipt"));
        click(pay, R.id.t_submit);
        return pay;
    }

    @Test
    public void courseShowsItsDetailsAndOffersTheApplication() throws Exception {
        signIn();
        SubCategory course = openCourse(0);

        // Tapping the first dashboard course stored its id, 101, which later tests pass to pay()
        // and buyNowFor().
        assertEquals("101", pref.getCourseId());
        assertEquals("Diploma in Theology", text(course, R.id.t_course_name));
        assertEquals("Diploma", text(course, R.id.t_course_type));
        assertEquals("4500", text(course, R.id.t_courses_fees));
        assertEquals("1 Year", text(course, R.id.t_courses_validity));
        assertEquals("Subscribe Now", text(course, R.id.t_buynow));
        click(course, R.id.t_buynow);
        started(course, ApplicationForm.class);

        // The floating button starts a VIEW intent on a WhatsApp link built from a fixed number
        // and an empty text.
        click(course, R.id.fab_add);
        Intent whatsApp = shadowOf(course).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+91 9000000000&text=", whatsApp.getData().toString());
    }

    @Test
    public void applicationFormPrefillsChecksAndSendsEverything() throws Exception {
        String userId = signIn();
        ApplicationForm form = open(ApplicationForm.class);
        assertEquals("Student " + users, text(form, R.id.e_name));
        assertEquals(email, text(form, R.id.e_email_id));
        assertEquals(mobile, text(form, R.id.e_phone_no));

        // With nothing picked, the tap fails on the profile picture. With the photo picked, the
        // same tap fails on the Aadhaar picture. So the pictures are checked in that order, before
        // any field.
        click(form, R.id.t_register);
        assertEquals(form.getString(R.string.uploadprofile), ShadowToast.getTextOfLatestToast());
        File photo = picture("photo");
        pick(form, R.id.upload_user_logo, photo);
        click(form, R.id.t_register);
        assertEquals(form.getString(R.string.uploadadhar), ShadowToast.getTextOfLatestToast());

        File aadhaar = picture("aadhaar");
        pick(form, R.id.upload_t_aadhar, aadhaar);
        fill(form);
        click(form, R.id.t_register);
        started(form, Confirmation.class);

        // Backend.user gives back what the form sent for this user. Backend.file returns an
        // upload's bytes by the name stored in the record, so the array checks prove the picked
        // files arrived unchanged.
        JSONObject stored = Backend.user(userId);
        assertEquals("Thomas", stored.getString("name_after_baptisam"));
        // Blood spinner position 3 from fill() arrives as B+, and marital position 1 as Single.
        assertEquals("B+", stored.getString("blood_group"));
        assertEquals("Single", stored.getString("maritial_status"));
        assertEquals("Male", stored.getString("gender"));
        assertEquals("9333333333", stored.getString("reference_mobile"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Backend.file(stored.getString("profile_pic")));
        assertArrayEquals(Files.readAllBytes(aadhaar.toPath()), Backend.file(stored.getString("aadhaar_image")));
        assertEquals("Pay Now", buyNowFor("101"));
        // The form shows what was sent, the referee's mobile included.
        assertEquals("9333333333", text(open(ApplicationForm.class), R.id.e_mob_ref));
    }

    @Test
    public void failedRequestShowsTheServerErrorMessage() throws Exception {
        signIn();
        ApplicationForm form = filledForm();
        // aadharImage is the path the form kept for the picked Aadhaar file. Deleting it makes the
        // send fail, which lets the test see how a failed request is reported.
        assertTrue(new File(form.aadharImage).delete());

        click(form, R.id.t_register);

        // The toast carries the failure's message, and the latest dialog is still showing after
        // it.
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void receiptIsSentAndWaitsForApproval() throws Exception {
        signIn();
        apply();
        pref.setCourseId("102");
        Confirmation pay = open(Confirmation.class);
        // A submit with no receipt picked is refused with the uploadpayment toast before anything
        // is sent.
        click(pay, R.id.t_submit);
        assertEquals(pay.getString(R.string.uploadpayment), ShadowToast.getTextOfLatestToast());

        pick(pay, R.id.upload_t_logo, picture("receipt"));
        click(pay, R.id.t_submit);
        // The started intent is opened as a real screen so its back image can be tapped; the tap
        // finishes that screen.
        PendingFromAdmin pending = open(PendingFromAdmin.class, started(pay, PendingFromAdmin.class));
        click(pending, R.id.img_back);
        assertTrue(pending.isFinishing());

        SubCategory course = open(SubCategory.class);
        // While the receipt waits for approval, the button reads Check Status and leads to
        // PendingFromAdmin again.
        assertEquals("Check Status", text(course, R.id.t_buynow));
        click(course, R.id.t_buynow);
        started(course, PendingFromAdmin.class);
    }

    @Test
    public void documentsOpenOnceThePaymentIsApproved() throws Exception {
        signIn();
        apply();
        // pay() leaves the receipt unapproved, so the first DocumentsRead below toasts and lists
        // nothing.
        pay("101");
        PurchasedCourses courses = open(PurchasedCourses.class);
        assertEquals(1, count(courses, R.id.list_category));
        View enrolment = item(courses, R.id.list_category, 0);
        assertEquals("Diploma in Theology", ((TextView) enrolment.findViewById(R.id.t_cate_name)).getText().toString());
        enrolment.findViewById(R.id.R_Cat).performClick();
        Intent documents = started(courses, DocumentsRead.class);

        DocumentsRead read = open(DocumentsRead.class, documents);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not yet approved"));
        assertEquals(0, count(read, R.id.list_documents));

        // Backend.approve takes the user-course id the app stored along the way. The same intent
        // is then replayed into a new DocumentsRead, which now loads two documents and two
        // certificates.
        Backend.approve(pref.getUserCourseId());
        read = open(DocumentsRead.class, documents);
        assertEquals(2, count(read, R.id.list_documents));
        assertEquals(2, count(read, R.id.list_certificates));

        item(read, R.id.list_documents, 0).findViewById(R.id.R_Cat).performClick();
        Intent document = started(read, WebviewActivity.class);
        assertEquals("Old Testament Survey", document.getStringExtra("tName"));
        assertEquals("https://college.example/files/old-testament-survey.pdf", document.getStringExtra("attach_url"));

        // The second certificate has no PDF, so tapping it only shows a toast. The first starts
        // UserImage with its PDF link in the mock extra.
        item(read, R.id.list_certificates, 1).findViewById(R.id.R_Cat).performClick();
        assertEquals("No PDF available", ShadowToast.getTextOfLatestToast());
        item(read, R.id.list_certificates, 0).findViewById(R.id.R_Cat).performClick();
        Intent certificate = started(read, UserImage.class);
        assertEquals("https://college.example/files/theology-diploma-certificate.pdf", certificate.getStringExtra("mock"));

        assertEquals("View Purchased Courses", buyNowFor("101"));
    }

    @Test
    public void leavingPurchasedCoursesWhileTheyLoadDoesNotCrash() throws Exception {
        signIn();
        // Requests the screen starts are held in this list instead of run, so the screen can be
        // paused, stopped and destroyed while they are still pending.
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        ActivityController<PurchasedCourses> screen = Robolectric.buildActivity(PurchasedCourses.class).setup();
        screen.pause().stop().destroy();
        // As a device does on destroy: the screen's windows go, its progress dialog's among them.
        WindowManagerGlobal.getInstance().closeAll(screen.get().getActivityToken(), "PurchasedCourses", "Activity");

        // Running the held requests now delivers their results to a destroyed screen whose windows
        // are gone. The test passes as long as nothing throws.
        requests.forEach(Runnable::run);
        idle();
    }
}
