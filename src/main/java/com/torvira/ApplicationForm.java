/*
 * Shows a personal-details form that is first filled from the server's saved profile and then
 * posted back with two images. onCreate binds the views and sets up the spinners, the date pickers
 * and the register button, then starts GetProfileTask. That task's onPostExecute passes a
 * successful JSON body to prodata, which copies the "data" object into the fields. Pressing
 * register checks the required inputs in a fixed order; RegistrationTask then sends every value
 * plus the two image files as one multipart POST and opens Confirmation on success. Both tasks
 * share respRegData and progressDialog. Each onPostExecute tests the strings "No Internet",
 * "server error" and "time out" before parsing the result as JSON.
 */
package com.torvira;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.utils.AppHelper;
import com.torvira.utils.BaseActivity;
import com.torvira.utils.DataPart;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONObject;

/**
 * Keeps all form state in instance fields. The two inner AsyncTasks read and write these fields
 * directly, so a request sends whatever the views and fields hold when its background work runs.
 */
public class ApplicationForm extends BaseActivity {

    ImageView img_back,imgdob;
    TextView upload_user_logo,upload_t_aadhar;
    TextView t_dob,t_age,e_nationality_name;
    TextView t_register;
    EditText e_name,e_baptisam_name,e_occupation,e_education,e_caste,e_mole, e_mothertongue,e_medium,e_name_desig,e_mob_ref ;
    EditText e_phone_no, e_email_id,e_aadhar_no, e_father_name, e_mother_name,e_address, e_father_phoneno, e_pincode;
    RadioGroup radioGroup1;
    RadioButton radio_male, radio_female, radio_others;
    /**
     * Set only when register is pressed, from the checked radio button, tested in the order male,
     * female, others. It stays empty when none is checked, and that blocks submission.
     */
    String resultGender = "";
    DatePickerDialog   datePickerDialog;
    /**
     * Reset to today's date each time a picker opens, so the dialog starts at today rather than at
     * the date already shown in t_dob.
     */
    int mYear=0,mMonth=0,mDay=0;
    Spinner spinner_blood,spinner_marital;
    /**
     * Holds the last real label picked from spinner_blood. The prompt row at position 0 never
     * overwrites it, so an empty value means no real group has been chosen yet.
     */
    String selectedBloodGroup = "";
    String selectedmaritalStatus = "";
    RecyclerView shopimages;
    ProgressDialog progressDialog;
    /**
     * Request code sent with the batch permission request in onCreate.
     */
    int PERMISSION_ALL = 1;
    /**
     * Requested together as one batch under PERMISSION_ALL.
     */
    String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES};
    PreferenceUtils pref;
    ImageView img_proflogo,img_aadhar;
    /**
     * Copied from the inherited userImage and aadharImage paths when register is pressed, and
     * again inside RegistrationTask. An empty profile or aadhaar path stops validation at its
     * first or second check.
     */
    String filePathProfile="",filePathAadhar="";
    /**
     * Raw blood group and marital status strings from the profile response. prodata matches them
     * against the spinner labels.
     */
    String bloodValue="",maritalValue="";
    /**
     * Shared result slot for both tasks. doInBackground writes either the response body or a
     * status string here and returns it. A branch that assigns nothing returns whatever the field
     * held from the previous request.
     */
    String respRegData;

    /**
     * Builds the whole form in one pass: binds the views, installs the listeners, and finally
     * starts the profile fetch. The register button can be pressed while that fetch is still
     * running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_form);
        pref = new PreferenceUtils(this);

        // Requests the whole PERMISSIONS array only when the inherited hasPermissions check
        // reports false. The form setup below continues at once, without waiting for the user's
        // answer.
        if(!hasPermissions(this, PERMISSIONS)){
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        img_proflogo=findViewById(R.id.img_proflogo);
        upload_user_logo=findViewById(R.id.upload_user_logo);
        upload_user_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both upload buttons pass the same first argument and the same shopimages field.
                // They differ only in the target ImageView and in the "user" or "aadhar" tag.
                selectUserImageAp("1", img_proflogo, shopimages,"user");

            }
        });

        img_aadhar=findViewById(R.id.img_aadhar);
        upload_t_aadhar=findViewById(R.id.upload_t_aadhar);
        upload_t_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUserImageAp("1", img_aadhar, shopimages,"aadhar");

            }
        });

        e_name=findViewById(R.id.e_name);
        e_baptisam_name=findViewById(R.id.e_baptisam_name);
        e_phone_no=findViewById(R.id.e_phone_no);
        e_email_id=findViewById(R.id.e_email_id);
        e_aadhar_no=findViewById(R.id.e_aadhar_no);
        e_father_name=findViewById(R.id.e_father_name);
        e_mother_name=findViewById(R.id.e_mother_name);
        e_father_phoneno=findViewById(R.id.e_father_phoneno);
        e_address=findViewById(R.id.e_address);
        e_pincode=findViewById(R.id.e_pincode);
        e_nationality_name=findViewById(R.id.e_nationality_name);
        e_occupation=findViewById(R.id.e_occupation);
        e_education=findViewById(R.id.e_education);
        e_caste=findViewById(R.id.e_caste);
        e_mole=findViewById(R.id.e_mole);
        e_mothertongue=findViewById(R.id.e_mothertongue);
        e_medium=findViewById(R.id.e_medium);
        e_name_desig=findViewById(R.id.e_name_desig);
        e_mob_ref=findViewById(R.id.e_mob_ref);

        t_dob=findViewById(R.id.t_dob);
        t_age=findViewById(R.id.t_age);
        imgdob=findViewById(R.id.imgdob);

        radio_male = findViewById(R.id.radio_male);
        radio_female = findViewById(R.id.radio_female);
        radio_others = findViewById(R.id.radio_others);
        radioGroup1=findViewById( R.id.radioGroup1 );


        spinner_blood = findViewById(R.id.spinner_blood);
        // Index 0 is a prompt, not a value. The listener below treats position 0 as nothing
        // chosen, so the eight real groups sit at positions 1 to 8.
        String [] blood_group ={"Select Bloodgroup","A+","A-","B+","B-","AB+","AB-","O+","O-"};
        ArrayAdapter<String> adapterB = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, blood_group);
        adapterB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_blood.setAdapter(adapterB);
        spinner_blood.setSelection(0);
        spinner_blood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 only shows a reminder toast and leaves selectedBloodGroup unchanged.
                // Picking a group and then the prompt again therefore keeps the earlier group for
                // validation and upload.
                if (position == 0) {
                    Toast.makeText(ApplicationForm.this, "Select Blood Group", Toast.LENGTH_SHORT).show();
                } else {
                    selectedBloodGroup = (String) parent.getItemAtPosition(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
            });

        spinner_marital = findViewById(R.id.spinner_marital);
        // Same prompt-at-index-0 layout as the blood group list, with the four statuses at
        // positions 1 to 4. prodata looks a server value up in this array by its exact label text.
        String [] marital_status ={"Select Marital Status","Single","Married","Divorced","Widowed"};
        ArrayAdapter<String> adapterM = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, marital_status);
        adapterM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_marital.setAdapter(adapterM);
        spinner_marital.setSelection(0);
        spinner_marital.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with blood group, returning to the prompt row keeps the last real status in
                // selectedmaritalStatus.
                if (position == 0) {
                    Toast.makeText(ApplicationForm.this, "Select Marital Status", Toast.LENGTH_SHORT).show();
                } else {
                    selectedmaritalStatus = (String) parent.getItemAtPosition(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        t_dob = findViewById(R.id.t_dob);
        t_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Starts the picker at today's date each time it opens.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(ApplicationForm.this,android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                                // DatePicker months count from 0, hence the +1. There is no zero
                                // padding, so 5 March 2001 shows as "5-3-2001". This exact text is
                                // what RegistrationTask sends as dob.
                                t_dob.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Caps the picker at the current moment, so a future birth date can't be chosen.
                // t_age is not recalculated here; only prodata fills it.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        imgdob=findViewById(R.id.imgdob);
        // The calendar icon opens the same dialog as tapping t_dob and writes into t_dob in the
        // same format.
        imgdob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(ApplicationForm.this,android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                                t_dob.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without sending anything. A task that is still running
                // completes, and its onPostExecute checks isDestroyed before dismissing the
                // dialog.
                finish();
            }
        });

        t_register = findViewById(R.id.t_register);
        t_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the image paths inherited from BaseActivity at click time, so the images
                // chosen by then are the ones checked here and later uploaded.
                filePathProfile=userImage;
                Log.d("File Info", "File Path: " + filePathProfile);

                filePathAadhar=aadharImage;
                Log.d("File Info", "File Path: " + filePathAadhar);

                resultGender = "";
                // Male wins over female, and female over others, if more than one were checked.
                // With none checked the result stays "" and the gender check below rejects it.
                resultGender += radio_male.isChecked() ?  "Male" : radio_female.isChecked() ? "Female" : radio_others.isChecked() ? "Others" : "";

                // An if-else chain, so only the first empty field gets a toast, and nothing is
                // sent until every listed field is filled. Address, pincode and baptism name are
                // not checked, so they can be sent empty.
                if (filePathProfile.isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.uploadprofile));
                }
                else if (filePathAadhar.isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.uploadadhar));
                }
                else if (e_name.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_fullname));
                }
                else if (e_phone_no.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_mobile));
                }
                else if (e_email_id.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_email));
                }
                else if (e_aadhar_no.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_aadhar));
                }
                else if (t_dob.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.select_dob));
                }
                else if (resultGender.equals("")) {
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.selectgender));
                }
                else if (selectedBloodGroup.isEmpty()) {
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.selectbloodg));
                }
                else if (e_father_name.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_fathername));
                }
                else if (e_mother_name.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_mothername));
                }
                else if (e_father_phoneno.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_fathernum));
                }
                else if (selectedmaritalStatus.isEmpty()) {
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.selectmarriage));
                }
                else if (e_occupation.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_occu));
                }
                else if (e_education.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_edu));
                }
                else if (e_caste.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_caste));
                }
                else if (e_mole.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_mole));
                }
                else if (e_mothertongue.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_mother));
                }
                else if (e_medium.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_medium));
                }
                else if (e_name_desig.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_name_ref));
                }
                else if (e_mob_ref.getText().toString().isEmpty()){
                    GlobalMethods.globalToast(ApplicationForm.this, getResources().getString(R.string.enter_mob_ref));
                }
                else if(GlobalMethods.checkInterNet(ApplicationForm.this)) {
                    GlobalMethods.noInternetdialog(ApplicationForm.this);
                } else {
                    // The new dialog replaces the one stored in progressDialog.
                    // RegistrationTask.onPostExecute dismisses whatever dialog that field holds
                    // when it finishes.
                    progressDialog = GlobalMethods.createProgressDialog(ApplicationForm.this);
                    progressDialog.show();
                    // Runs once per valid click. Pressing register again during a submission
                    // starts a second task that writes the same respRegData field.
                    new RegistrationTask().execute();
                }
            }
        });

            // The profile fetch starts as soon as the form is built. When its response arrives,
            // prodata overwrites anything the user typed into the fields it fills.
            if (GlobalMethods.checkInterNet(ApplicationForm.this)) {
                GlobalMethods.noInternetdialog(ApplicationForm.this);
            } else {
                progressDialog = GlobalMethods.createProgressDialog(ApplicationForm.this);
                progressDialog.show();
                new GetProfileTask().execute();
            }
    }

    /**
     * Reads both image files into DataPart entries keyed "userImage" and "aadhaarImage", each
     * labelled image/jpeg whatever the actual file type. It also writes a copy of each byte array
     * into the app's external files directory.
     */
    protected Map<String, DataPart> getByteData()
    {
        Map<String, DataPart> params = new HashMap<>();
        // Loads the bytes from the inherited userImage path through AppHelper, using the base
        // context.
        byte[] userFileData= AppHelper.getFileDataFromPath(getBaseContext(),userImage);
        params.put("userImage", new DataPart(userImage, userFileData, "image/jpeg"));
        // The copy is stored under the source path string, resolved against
        // getExternalFilesDir(null).
        saveByteArrayToFile(userFileData, userImage);
        byte[] aadhaarFileData=AppHelper.getFileDataFromPath(getBaseContext(),aadharImage);
        params.put("aadhaarImage", new DataPart(aadharImage, aadhaarFileData, "image/jpeg"));
        saveByteArrayToFile(aadhaarFileData, aadharImage);
        return params;
    }

    /**
     * The stream is closed by try-with-resources. An IOException is only printed, so the caller
     * gets no sign that the copy failed.
     */
    private void saveByteArrayToFile(byte[] data, String fileName) {
        File file = new File(getExternalFilesDir(null), fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the signed-in user's saved profile. doInBackground posts the stored user id and
     * returns the body or a status string. onPostExecute then runs on the UI thread and sends a
     * successful JSON body to prodata.
     */
    public class GetProfileTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            // A new HttpClient is created for each task run, with the library's default settings.
            HttpClient httpclient = new HttpClient();
            try {
                System.out.println("URL========== :https://backend.example/api-get-profile");
                PostMethod filePost = new PostMethod("https://backend.example/api-get-profile");
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId())
                };

                System.out.println("user_id========== :" + pref.getUserId());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");
                int responseCode = 0;
                // IOException from executeMethod is caught right here, and that includes
                // UnknownHostException and SocketTimeoutException. A failed connection therefore
                // leaves responseCode at 0 and falls through to the final else as "No Internet"
                // rather than "time out".
                try {
                    responseCode = httpclient.executeMethod(filePost);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                System.out.println("Response : " + responseCode);
                // Status mapping: 200 keeps the body, and 500 becomes "server error". Every code
                // outside 400, 403 and 404, including 0, becomes "No Internet".
                if (responseCode == HttpStatus.SC_OK) {
                    //200
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp " + filePost.getResponseBodyAsString());

                } else if (responseCode == HttpStatus.SC_BAD_REQUEST || responseCode == HttpStatus.SC_FORBIDDEN || responseCode == HttpStatus.SC_NOT_FOUND) {
                    //400
                    Intent intent = new Intent(getApplicationContext(), Login.class);
                    // For 400, 403 and 404, the Login activity is started from this background
                    // thread. respRegData is not assigned in that case, so the task returns the
                    // value left from the previous request, or null if there was none.
                    startActivity(intent);
                } else if (responseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                    //500
                    respRegData = "server error";
                } else {
                    respRegData = "No Internet";
                }

                return respRegData;

            } catch (ClientProtocolException e) {
                // These outer catches cover failures outside executeMethod, such as building the
                // request or reading the body. Every case except unknown host and timeout becomes
                // "server error".
                respRegData = "server error";
            } catch (UnknownHostException e) {
                respRegData = "No Internet";
            } catch (SocketTimeoutException e) {
                respRegData = "time out";
            } catch (NullPointerException e) {
                respRegData = "server error";
            } catch (FileNotFoundException e) {
                respRegData = "server error";
            } catch (HttpException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (IOException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (Exception e) {
                respRegData = "server error";
            }
            return respRegData;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Skips the dismiss once the activity is destroyed. The dialog dismissed is whichever
            // one progressDialog holds at this moment.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                // The status strings are compared before any parsing. A null result from the
                // 400-range branch throws here and lands in the catch below, so no message is
                // shown.
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(ApplicationForm.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    // A server error reuses the no-internet dialog and adds a "Server Error"
                    // toast.
                    GlobalMethods.noInternetdialog(ApplicationForm.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                } else {

                    // Any other string is parsed as JSON. A body that does not parse throws and is
                    // only printed.
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    // statusCode and message are only logged on this path, and the message is also
                    // shown on failure. Routing depends on status alone.
                    String rCode = jObject1.optString("statusCode");
                    String statusMsg = jObject1.optString("message");

                    System.out.println("status : " + status);
                    System.out.println("rCode : " + rCode);
                    System.out.println("statusMsg : " + statusMsg);

                    // status is read as text, so a JSON boolean true and the string "true" both
                    // pass. Any other value, including a missing key, does nothing.
                    if (status.equalsIgnoreCase("true")) {

                        prodata(result);

                    } else if (status.equalsIgnoreCase("false")) {
                        // A "false" status shows the server's message and leaves the form as
                        // onCreate built it.
                        Toast.makeText(ApplicationForm.this, statusMsg, Toast.LENGTH_SHORT).show();

                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Does nothing on cancel. Neither task is cancelled in this class, so the dialog is
         * dismissed only through onPostExecute.
         */
        @Override
        protected void onCancelled() {
        }
    }
    /**
     * Copies the "data" object of a profile response into the form: text fields, both spinners by
     * label match, both images through Glide, and the gender radio buttons. Any exception stops
     * the copy and is only printed, leaving the remaining fields as they were.
     */
    private void prodata(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            String status = jObject.optString("status");
            String statusMsg = jObject.optString("statusCode");
            String statususer = jObject.optString("data");

            System.out.println("status1 : " + status);
            System.out.println("statusMsg2 : " + statusMsg);
            System.out.println("statususer3 : " + statususer);

            if (jObject.length() > 0) {
                for (int i = 0; i < jObject.length(); i++) {

                    // getJSONObject throws if "data" is missing or is not an object, so none of
                    // the fields are filled in that case.
                    JSONObject jObject1 = jObject.getJSONObject("data");
                    // optString returns "" for a missing key, so an absent value clears its field.
                    // caste, mole, mother tongue and medium are not filled from the response, so
                    // the user must type them before register passes validation.
                    e_name.setText(jObject1.optString("name"));
                    e_baptisam_name.setText(jObject1.optString("name_after_baptisam"));
                    e_phone_no.setText(jObject1.optString("phone_no"));
                    e_email_id.setText(jObject1.optString("email"));
                    e_aadhar_no.setText(jObject1.optString("aadhaar_no"));
                    t_dob.setText(jObject1.optString("dob"));
                    t_age.setText(jObject1.optString("age"));
                    e_address.setText(jObject1.optString("present_address"));
                    e_pincode.setText(jObject1.optString("pin"));
                    e_father_name.setText(jObject1.optString("fathers_name"));
                    e_mother_name.setText(jObject1.optString("mothers_name"));
                    e_father_phoneno.setText(jObject1.optString("fathers_no"));
                    // Nationality is shown as INDIAN whatever the response says, and
                    // RegistrationTask sends the same constant.
                    e_nationality_name.setText("INDIAN");
                    e_occupation.setText(jObject1.optString("occupation"));
                    e_education.setText(jObject1.optString("educational_qualification"));
                    e_name_desig.setText(jObject1.optString("reference_name"));
                    e_mob_ref.setText(jObject1.optString("reference_mobile"));

                    // Kept as raw server strings. A missing key gives "", which matches no spinner
                    // label.
                    bloodValue = jObject1.optString("blood_group");
                    maritalValue = jObject1.optString("maritial_status");

                    spinner_blood = findViewById(R.id.spinner_blood);
                    // Looks the label up in the adapter built in onCreate. getPosition returns -1
                    // for no match, for example "A Positive" or "", and that leaves the spinner on
                    // its current row. A new selection fires the onCreate listener, which stores
                    // the label in selectedBloodGroup, so a matched value already satisfies the
                    // register check.
                    ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner_blood.getAdapter();
                    if (adapter != null && bloodValue != null) {
                        int spinnerPosition = adapter.getPosition(bloodValue);
                        if (spinnerPosition >= 0) {
                            spinner_blood.setSelection(spinnerPosition);
                        }
                    }

                    spinner_marital = findViewById(R.id.spinner_marital);
                    ArrayAdapter<String> adapterMa = (ArrayAdapter<String>) spinner_marital.getAdapter();
                    if (adapterMa != null && maritalValue != null) {
                        // ArrayAdapter.getPosition compares with equals, so the server text must
                        // match a label exactly. For example, "single" does not find "Single".
                        int spinnerPosition = adapterMa.getPosition(maritalValue);
                        if (spinnerPosition >= 0) {
                            spinner_marital.setSelection(spinnerPosition);
                        }
                    }

                    // Both images load from URLs in the response with a circular crop. prodata
                    // leaves the inherited userImage and aadharImage paths unchanged, and register
                    // checks and uploads those paths, not these pictures.
                    Glide.with(this).load(jObject1.optString("profile_pic")).apply(new RequestOptions().circleCrop()).into(img_proflogo);
                    Glide.with(this).load(jObject1.optString("aadhaar_image")).apply(new RequestOptions().circleCrop()).into(img_aadhar);
                    // The tap handler is attached only after a successful profile load. It passes
                    // the profile picture URL to UserImage under the "mock" extra.
                    img_proflogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(getApplicationContext(), UserImage.class);
                            i.putExtra("mock", jObject1.optString("profile_pic"));
                            startActivity(i);
                        }
                    });
                    // The match ignores case. Any other or missing gender value leaves the radio
                    // buttons as they were.
                    if (jObject1.optString("gender").equalsIgnoreCase("Male")) {

                        radio_male.setChecked(true);
                        radio_female.setChecked(false);
                        radio_others.setChecked(false);
                    } else if (jObject1.optString("gender").equalsIgnoreCase("Female")) {

                        radio_male.setChecked(false);
                        radio_female.setChecked(true);
                        radio_others.setChecked(false);
                    } else if (jObject1.optString("gender").equalsIgnoreCase("Others")) {

                        radio_male.setChecked(false);
                        radio_female.setChecked(false);
                        radio_others.setChecked(true);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Submits the form. doInBackground reads the current view values and both image files into one
     * multipart POST, and onPostExecute opens Confirmation when the response status is "true".
     */
    public class RegistrationTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            HttpClient httpclient = new HttpClient();
            try {
                // Re-reads the inherited paths, so the files sent are the ones current when this
                // task runs, not when register was pressed.
                filePathProfile=userImage;
                Log.d("File Info", "File Path: " + filePathProfile);

                filePathAadhar=aadharImage;
                Log.d("File Info", "File Path: " + filePathAadhar);
                System.out.println("URL========== :https://backend.example/api-update-details");
                PostMethod filePost = new PostMethod("https://backend.example/api-update-details");

                System.out.println("user_id"+pref.getUserId());
                System.out.println("name"+e_name.getText().toString());
                System.out.println("name_after_baptisam"+e_baptisam_name.getText().toString());
                System.out.println("fathers_name"+e_father_name.getText().toString());
                System.out.println("dob"+t_dob.getText().toString());
                System.out.println("mothers_name"+e_mother_name.getText().toString());
                System.out.println("gender"+resultGender);
                System.out.println("blood_group"+selectedBloodGroup);
                System.out.println("present_address"+e_address.getText().toString());
                System.out.println("phone_no"+e_phone_no.getText().toString());
                System.out.println("email"+e_email_id.getText().toString());
                System.out.println("pin"+e_pincode.getText().toString());
                System.out.println("aadhaar_no"+e_aadhar_no.getText().toString());
                System.out.println("nationality"+"INDIAN");
                System.out.println("maritial_status"+selectedmaritalStatus);
                System.out.println("occupation"+e_occupation.getText().toString());
                System.out.println("educational_qualification"+e_education.getText().toString());
                System.out.println("caste"+e_caste.getText().toString());
                System.out.println("mole"+e_mole.getText().toString());
                System.out.println("mother_tounge"+e_mothertongue.getText().toString());
                System.out.println("medium"+e_medium.getText().toString());
                System.out.println("fathers_no"+e_father_phoneno.getText().toString());
                System.out.println("phone_no"+e_phone_no.getText().toString());
                System.out.println("reference_name"+e_name_desig.getText().toString());
                System.out.println("reference_mobile"+e_mob_ref.getText().toString());
                System.out.println("profile_pic"+filePathProfile);
                System.out.println("aadhaar_image"+filePathAadhar);

                // These part names are the keys the server reads, so each must stay exactly as
                // written. The two FileParts are built from the image paths. If a file is missing,
                // the FilePart constructor throws FileNotFoundException, which the catch below
                // turns into "server error".
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId()),
                        new StringPart("name", e_name.getText().toString()),
                        new StringPart("name_after_baptisam", e_baptisam_name.getText().toString()),
                        new StringPart("fathers_name", e_father_name.getText().toString()),
                        new StringPart("mothers_name", e_mother_name.getText().toString()),
                        new StringPart("dob",  t_dob.getText().toString()),
                        new StringPart("gender", resultGender),
                        new StringPart("blood_group", selectedBloodGroup),
                        new StringPart("present_address", e_address.getText().toString()),
                        new StringPart("pin", e_pincode.getText().toString()),
                        new StringPart("phone_no", e_phone_no.getText().toString()),
                        new StringPart("email", e_email_id.getText().toString()),
                        new StringPart("aadhaar_no", e_aadhar_no.getText().toString()),
                        new StringPart("nationality", "INDIAN"),
                        new StringPart("maritial_status", selectedmaritalStatus),
                        new StringPart("occupation", e_occupation.getText().toString()),
                        new StringPart("educational_qualification", e_education.getText().toString()),
                        new StringPart("caste", e_caste.getText().toString()),
                        new StringPart("mole", e_mole.getText().toString()),
                        new StringPart("mother_tounge", e_mothertongue.getText().toString()),
                        new StringPart("medium", e_medium.getText().toString()),
                        new StringPart("fathers_no", e_father_phoneno.getText().toString()),
                        new StringPart("reference_name", e_name_desig.getText().toString()),
                        new StringPart("reference_mobile", e_mob_ref.getText().toString()),
                        new FilePart("profile_pic", new File(filePathProfile)),
                        new FilePart("aadhaar_image", new File(filePathAadhar))
                };
                // toString on an array gives its type and identity hash, not the part contents.
                System.out.println("parts :"+ parts.toString());
                Log.i("Parts", parts.toString());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization","key=YOUR_API_KEY");
                int responseCode = 0;
                // As in GetProfileTask, a connection failure is caught here and leaves
                // responseCode at 0, which the final else reports as "No Internet".
                try {
                    responseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responseCode);

                // Unlike the profile fetch, 400, 403, 404 and 500 all become "server error" here,
                // and nothing navigates away. Only 200 keeps the response body.
                if (responseCode == HttpStatus.SC_OK) {
                    //200
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp " + filePost.getResponseBodyAsString());

                } else if (responseCode == HttpStatus.SC_BAD_REQUEST || responseCode == HttpStatus.SC_FORBIDDEN || responseCode == HttpStatus.SC_NOT_FOUND) {
                    //400 error
                    respRegData = "server error";
                } else if (responseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                    //500
                    respRegData = "server error";
                } else {
                    respRegData = "No Internet";
                }
                return respRegData;

            } catch (ClientProtocolException e) {
                respRegData = "server error";
            } catch (UnknownHostException e) {
                respRegData = "No Internet";
            } catch (SocketTimeoutException e) {
                respRegData = "time out";
            } catch (NullPointerException e) {
                respRegData = "server error";
            } catch (FileNotFoundException e) {
                respRegData = "server error";
            } catch (HttpException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (IOException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (Exception e) {
                respRegData = "server error";
            }
            return respRegData;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismisses whichever dialog progressDialog currently holds, normally the one created
            // by the register click.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(ApplicationForm.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(ApplicationForm.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                } else {

                    // This response is read with the keys "status", "rCode", "message" and
                    // "user_id". Only status and message change what happens; the other two are
                    // just logged.
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    String statusCode = jObject1.optString("rCode");
                    String statusMsg = jObject1.optString("message");
                    String statusUserID = jObject1.optString("user_id");

                    System.out.println("status : " + status);
                    System.out.println("statusCode : " + statusCode);
                    System.out.println("statusMsg : " + statusMsg);
                    System.out.println("statusUserID : " + statusUserID);

                    // On "true", the server message is shown and Confirmation is started with
                    // FLAG_ACTIVITY_NEW_TASK. finish is not called, so this form stays on the back
                    // stack.
                    if (status.equalsIgnoreCase("true")) {
                        Toast.makeText(ApplicationForm.this, statusMsg, Toast.LENGTH_SHORT).show();

                        Intent i = new Intent(getApplicationContext(), Confirmation.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);


                    } else if (status.equalsIgnoreCase("false")) {
                        // On "false", only the server message is shown. The form keeps its values
                        // for another attempt.
                        Toast.makeText(ApplicationForm.this, statusMsg, Toast.LENGTH_SHORT).show();

                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Does nothing on cancel, as in GetProfileTask.
         */
        @Override
        protected void onCancelled() {
        }
    }

}
