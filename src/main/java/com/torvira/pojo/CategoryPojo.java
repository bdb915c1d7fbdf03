/*
 * A plain holder for one card's strings. Dashboard fills the course fields (course_id,
 * course_name, image) for a course and name, designation, about and imaget for a teacher. Unset
 * fields stay null.
 */
package com.torvira.pojo;

/**
 * One course, enrolment or teacher card, as the dashboard and purchased-courses replies give it.
 * Teachers use name, designation, about and imaget; courses use the course fields.
 */
public class CategoryPojo {

    String course_id;
    String course_name;
    /**
     * The course picture; a teacher's picture goes in imaget, so one object can carry both kinds
     * of card without mixing them up.
     */
    String image;
    /**
     * Kept apart from image; the two course-picture fields are set and read separately.
     */
    String course_image;
    String user_course_id;
    String name;
    String designation;
    String about;
    String imaget;
    /**
     * The payment, roll and admission fields have setters but no getters in this class.
     */
    String payment_status;
    String payment_status_text;
    String roll_no;
    String admission_no;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCourse_image() {
        return course_image;
    }

    public void setCourse_image(String course_image) {
        this.course_image = course_image;
    }

    public String getUser_course_id() {
        return user_course_id;
    }

    public void setUser_course_id(String user_course_id) {
        this.user_course_id = user_course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getImaget() {
        return imaget;
    }

    public void setImaget(String imaget) {
        this.imaget = imaget;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setPayment_status_text(String payment_status_text) {
        this.payment_status_text = payment_status_text;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
    }

    public void setAdmission_no(String admission_no) {
        this.admission_no = admission_no;
    }
}
