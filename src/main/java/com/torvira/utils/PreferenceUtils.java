/*
 * Stores named string values (profile, course, cart, address, catalogue, order and device fields)
 * in one private preferences file named "WordOfGod". Each typed setter writes one fixed key and
 * commits synchronously, and each getter reads that key back with an empty-string default. The
 * file handle sits in a static field filled by the constructor, so the static save/get helpers
 * work only after some instance has been created. The two remove methods delete selected keys with
 * apply, which changes memory at once and writes to disk in the background.
 */
package com.torvira.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    /**
     * Shared by every instance and by the static helpers; each construction reassigns it. Until
     * the first instance is built it is null, and any call here throws NullPointerException.
     */
    public static SharedPreferences pref;

    /**
     * Every instance opens the same file, so values written through one instance are visible
     * through any other.
     */
    public PreferenceUtils(final Context context) {
        pref = context.getSharedPreferences("WordOfGod", Context.MODE_PRIVATE);
    }

    /**
     * commit blocks the calling thread until the disk write finishes, and its success flag is
     * discarded. Passing null removes the key, so getMobileNo then returns an empty string. The
     * same holds for every typed setter below.
     */
    public void setMobileNo(final String MobileNo) {
        pref.edit().putString("MobileNo", MobileNo).commit();
    }

    /**
     * Returns an empty string when the key is absent, so callers cannot tell an unset value from a
     * stored empty one.
     */
    public String getMobileNo() {
        return pref.getString("MobileNo", "");
    }

    public void setFullName(final String FullName) {
        pref.edit().putString("FullName", FullName).commit();
    }

    public String getFullName() {
        return pref.getString("FullName", "");
    }

    public void setGender(final String Gender) {
        pref.edit().putString("Gender", Gender).commit();
    }

    public String getGender() {
        return pref.getString("Gender", "");
    }

    public void setImage(final String Image) {
        pref.edit().putString("Image", Image).commit();
    }

    public String getImage() {
        return pref.getString("Image", "");
    }

    public void setCourseId(final String CourseId) {
        pref.edit().putString("CourseId", CourseId).commit();
    }

    public String getCourseId() {
        return pref.getString("CourseId", "");
    }

    public void setUserCourseId(final String UserCourseId) {
        pref.edit().putString("UserCourseId", UserCourseId).commit();
    }

    public String getUserCourseId() {
        return pref.getString("UserCourseId", "");
    }

    public void setCourseType(final String CourseType) {
        pref.edit().putString("CourseType", CourseType).commit();
    }

    public String getCourseType() {
        return pref.getString("CourseType", "");
    }

    public void setCourseFees(final String CourseFees) {
        pref.edit().putString("CourseFees", CourseFees).commit();
    }

    public String getCourseFees() {
        return pref.getString("CourseFees", "");
    }

    public void setCourseValidity(final String CourseValidity) {
        pref.edit().putString("CourseValidity", CourseValidity).commit();
    }

    public String getCourseValidity() {
        return pref.getString("CourseValidity", "");
    }

    public void setCourseReq(final String CourseReq) {
        pref.edit().putString("CourseReq", CourseReq).commit();
    }

    public String getCourseReq() {
        return pref.getString("CourseReq", "");
    }

    public void setEmailId(final String EmailId) {
        pref.edit().putString("EmailId", EmailId).commit();
    }

    public String getEmailId() {
        return pref.getString("EmailId", "");
    }

    public void setUserId(final String UserId) {
        pref.edit().putString("UserId", UserId).commit();
    }

    public String getUserId() {
        return pref.getString("UserId", "");
    }

    /**
     * The token is stored as plain text in the app's private preferences file, like every other
     * value here.
     */
    public void setUserToken(final String UserToken) {
        pref.edit().putString("UserToken", UserToken).commit();
    }

    public String getUserToken() {
        return pref.getString("UserToken", "");
    }

    public void setProdType(final String ProdType) {
        pref.edit().putString("ProdType", ProdType).commit();
    }

    public String getProdType() {
        return pref.getString("ProdType", "");
    }

    /**
     * The count is kept as text: a cart of 3 items is saved as "3", and no numeric check is made
     * on write or read.
     */
    public void setCartCount(final String CartCount) {
        pref.edit().putString("CartCount", CartCount).commit();
    }

    public String getCartCount() {
        return pref.getString("CartCount", "");
    }

    public void setAddressId(final String AddressId) {
        pref.edit().putString("AddressId", AddressId).commit();
    }

    public String getAddressId() {
        return pref.getString("AddressId", "");
    }

    public void setNameInAddress(final String NameInAddress) {
        pref.edit().putString("NameInAddress", NameInAddress).commit();
    }

    public String getNameInAddress() {
        return pref.getString("NameInAddress", "");
    }

    public void setAddressType(final String AddressType) {
        pref.edit().putString("AddressType", AddressType).commit();
    }

    public String getAddressType() {
        return pref.getString("AddressType", "");
    }

    public void setAddressMobile(final String AddressMobile) {
        pref.edit().putString("AddressMobile", AddressMobile).commit();
    }

    public String getAddressMobile() {
        return pref.getString("AddressMobile", "");
    }

    public void setAddressEmail(final String AddressEmail) {
        pref.edit().putString("AddressEmail", AddressEmail).commit();
    }

    public String getAddressEmail() {
        return pref.getString("AddressEmail", "");
    }

    public void setAddresshouseno(final String Addresshouseno) {
        pref.edit().putString("Addresshouseno", Addresshouseno).commit();
    }

    public String getAddresshouseno() {
        return pref.getString("Addresshouseno", "");
    }

    public void setAddressaddress(final String Addressaddress) {
        pref.edit().putString("Addressaddress", Addressaddress).commit();
    }

    public String getAddressaddress() {
        return pref.getString("Addressaddress", "");
    }

    public void setAddressstreet(final String Addressstreet) {
        pref.edit().putString("Addressstreet", Addressstreet).commit();
    }

    public String getAddressstreet() {
        return pref.getString("Addressstreet", "");
    }

    public void setAddressPincode(final String AddressPincode) {
        pref.edit().putString("AddressPincode", AddressPincode).commit();
    }

    public String getAddressPincode() {
        return pref.getString("AddressPincode", "");
    }

    public void setSearchName(final String SearchName) {
        pref.edit().putString("SearchName", SearchName).commit();
    }

    public String getSearchName() {
        return pref.getString("SearchName", "");
    }

    /**
     * Writes any key into the same file as the typed setters, so save("UserId", "7") replaces what
     * setUserId stored, and getUserId then returns "7".
     */
    public static void save(String key, String value) {
        pref.edit().putString(key, value).commit();
    }

    /**
     * Reads any key from the shared file; a key that was never written yields an empty string.
     */
    public static String get(String key) {
        return pref.getString(key, "");
    }

    /**
     * Same file and keys as save: saveGrocery("a", "x") followed by get("a") returns "x".
     */
    public static void saveGrocery(String key, String value) {
        pref.edit().putString(key, value).commit();
    }

    public static String getGrocery(String key) {
        return pref.getString(key, "");
    }

    public void setCategoryID(final String CategoryID) {
        pref.edit().putString("CategoryID", CategoryID).commit();
    }

    public String getCategoryID() {
        return pref.getString("CategoryID", "");
    }

    public void setCategoryName(final String CategoryName) {
        pref.edit().putString("CategoryName", CategoryName).commit();
    }

    public String getCategoryName() {
        return pref.getString("CategoryName", "");
    }

    public void setBrandID(final String BrandID) {
        pref.edit().putString("BrandID", BrandID).commit();
    }

    public String getBrandID() {
        return pref.getString("BrandID", "");
    }

    public void setProductID(final String ProductID) {
        pref.edit().putString("ProductID", ProductID).commit();
    }

    public String getProductID() {
        return pref.getString("ProductID", "");
    }

    public void setOrderID(final String OrderID) {
        pref.edit().putString("OrderID", OrderID).commit();
    }

    public String getOrderID() {
        return pref.getString("OrderID", "");
    }

    public void setOrderName(final String OrderName) {
        pref.edit().putString("OrderName", OrderName).commit();
    }

    public String getOrderName() {
        return pref.getString("OrderName", "");
    }

    public void setDateSlot(final String DateSlot) {
        pref.edit().putString("DateSlot", DateSlot).commit();
    }

    public String getDateSlot() {
        return pref.getString("DateSlot", "");
    }


    /**
     * The key is "UniID", not the method's spelling, so reading this value through get() needs
     * get("UniID").
     */
    public void setUnisID(final String UniID) {
        pref.edit().putString("UniID", UniID).commit();
    }

    public String getUnisID() {
        return pref.getString("UniID", "");
    }

    /**
     * Stored under "SemID"; get("SemsID") would return an empty string.
     */
    public void setSemsID(final String SemID) {
        pref.edit().putString("SemID", SemID).commit();
    }

    public String getSemsID() {
        return pref.getString("SemID", "");
    }

    public void setDeviceId(final String DeviceId) {
        pref.edit().putString("DeviceId", DeviceId).commit();
    }

    public String getDeviceId() {
        return pref.getString("DeviceId", "");
    }

    public void setNotifiToken(final String notifiToken) {
        pref.edit().putString("NotifiToken", notifiToken).commit();
    }

    public String getNotifiToken() {
        return pref.getString("NotifiToken", "");
    }

    /**
     * Each pref.edit() call returns a new editor, so each key here is removed and applied on its
     * own. The keys "DOB", "key" and "value" are removed by those literal names.
     */
    public void remove_data() {
        pref.edit().remove("EmailId").apply();
        pref.edit().remove("UserId").apply();
        pref.edit().remove("FullName").apply();
        pref.edit().remove("MobileNo").apply();
        pref.edit().remove("Gender").apply();
        pref.edit().remove("DOB").apply();
        pref.edit().remove("key").apply();
        pref.edit().remove("value").apply();
        pref.edit().clear();
        pref.edit().apply();
        pref.edit().commit();
    }

    /**
     * After apply, getUserId returns an empty string immediately, even though the disk write may
     * still be pending.
     */
    public void remove_useriddata() {
        pref.edit().remove("UserId").apply();
        pref.edit().clear();
        pref.edit().apply();
        pref.edit().commit();
    }

}
